/*
 * Pairs the server's success flag with the shop's medicines. Both are references that stay null
 * until filled.
 */
package com.talmeza.prince.pharmadra.Model.Medicine;

import java.util.List;

/**
 * Answer of shop_medicines: the shop's medicines.
 */
public class MedicineResponse {
    private Boolean success;
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
