package com.talmeza.prince.pharmadra.Model.Shop;

/**
 * Answer of get_shop: the shop's stored data.
 */
public class GetShopResponse {
    private Boolean success;
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
