package com.talmeza.prince.pharmadra.Model.Search;

/**
 * Search criteria for searchShop: free text plus division, district and upazila ids, all kept as
 * strings.
 */
public class ShopSearchModel {
    private String divisionId, districtId, upazilaId;
    private String search;

    public ShopSearchModel(String search, String mDivisionId, String mDistrictId, String mUpazilaId) {
        this.search = search;
        this.divisionId = mDivisionId;
        this.districtId = mDistrictId;
        this.upazilaId = mUpazilaId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String shopName) {
        this.search = shopName;
    }

    /**
     * The getters and setters carry an m prefix that the fields lack. ShopPresenderImpl calls
     * these prefixed names.
     */
    public String getmDivisionId() {
        return divisionId;
    }

    public void setmDivisionId(String mDivisionId) {
        this.divisionId = mDivisionId;
    }

    public String getmDistrictId() {
        return districtId;
    }

    public void setmDistrictId(String mDistrictId) {
        this.districtId = mDistrictId;
    }

    public String getmUpazilaId() {
        return upazilaId;
    }

    public void setmUpazilaId(String mUpazilaId) {
        this.upazilaId = mUpazilaId;
    }
}
