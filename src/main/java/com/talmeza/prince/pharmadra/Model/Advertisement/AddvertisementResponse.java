package com.talmeza.prince.pharmadra.Model.Advertisement;

import java.util.List;

/**
 * Answer of advertisement: the advertisements, the first of which is shown.
 */
public class AddvertisementResponse {
    private Boolean success;
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
