/*
 * Holds the inputs of a shop search: the free-text term plus division, district and upazila ids.
 * All are kept as strings and passed unchanged to the search request.
 */
package com.talmeza.prince.pharmadra.Model.Search;

public class ShopSearchModel {
    private String divisionId, districtId, upazilaId;
    private String search;

    /**
     * Arguments come in search-first order, which differs from the order the fields are declared
     * in.
     */
    public ShopSearchModel(String search, String divisionId, String districtId, String upazilaId) {
        this.search = search;
        this.divisionId = divisionId;
        this.districtId = districtId;
        this.upazilaId = upazilaId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getUpazilaId() {
        return upazilaId;
    }

    public void setUpazilaId(String upazilaId) {
        this.upazilaId = upazilaId;
    }
}
