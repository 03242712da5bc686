/*
 * Pairs the success flag with the shops found. An empty or null list is left for the caller to
 * handle.
 */
package com.talmeza.prince.pharmadra.Model.Search;

import java.util.List;

/**
 * Answer of search_shop: the shops found.
 */
public class SearchResponse {
    private Boolean success;
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
