/*
 * Holds one shop from a search wholly as text, including its id. Its areas come as names, not the
 * numeric ids that the Area classes carry, so the shop can be shown without looking anything up.
 */
package com.talmeza.prince.pharmadra.Model.Search;

/**
 * One shop found, with the names of its areas. modelShop is "1" for a model shop.
 */
public class Datum {
    /**
     * Text here, unlike the int ids of the medicine and register replies.
     */
    private String id;
    private String name;
    private String description;
    private String address;
    private String phone;
    private String divisionName;
    private String districtName;
    private String upazilaName;
    /**
     * Kept as text, so a reader compares it to a string value rather than testing a boolean.
     */
    private String modelShop;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getUpazilaName() {
        return upazilaName;
    }

    public String getModelShop() {
        return modelShop;
    }
}
