/*
 * Holds one shop's form input for sending to the server, and the constructor used decides which
 * fields are set. The register constructor fills the login fields, the three area ids and insulin,
 * and leaves shopId null and modelSwitchChecked false. The settings constructor fills shopId and
 * the switch, and leaves the login fields and area ids null and insulin false. Both set the five
 * shared shop fields, so a reader must know which form built the object before trusting a getter.
 */
package com.talmeza.prince.pharmadra.Model;

/**
 * A shop as the register form (login fields, areas, insulin) or the settings form (shop id,
 * model-shop switch) gives it.
 */
public class RegisterModel {
    private String username;
    private String password;
    /**
     * Name, phone, address, description and licence are the only fields that both constructors
     * set.
     */
    private String shopName;
    private String phone;
    private String address;
    private String description;
    private String licence;
    /**
     * The area ids are strings here, while Division, District and Upazila expose Integer ids, so
     * callers convert them before building the model.
     */
    private String division_id;
    private String district_id;
    private String upazila_id;
    /**
     * A primitive, so it reads false rather than null when the settings constructor built the
     * model.
     */
    private boolean insulin;
    /**
     * Null unless the settings constructor built the model.
     */
    private String shopId;
    private boolean modelSwitchChecked;

    public RegisterModel(String username, String password, String shopName, String phone,
                         String address, String description, String licence, String division_id,
                         String district_id, String upazila_id, boolean insulin) {
        this.username = username;
        this.password = password;
        this.shopName = shopName;
        this.phone = phone;
        this.address = address;
        this.description = description;
        this.licence = licence;
        this.division_id = division_id;
        this.district_id = district_id;
        this.upazila_id = upazila_id;
        this.insulin = insulin;
    }

    /**
     * The parameter order differs from the register constructor: shopId and the switch come before
     * the shared shop fields.
     */
    public RegisterModel(String shopId, boolean modelSwitchChecked, String shopName, String phone,
                         String address, String description, String licence) {
        this.shopId = shopId;
        this.modelSwitchChecked = modelSwitchChecked;
        this.shopName = shopName;
        this.phone = phone;
        this.address = address;
        this.description = description;
        this.licence = licence;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getLicence() {
        return licence;
    }

    public String getDivision_id() {
        return division_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getUpazila_id() {
        return upazila_id;
    }

    /**
     * Always false for a model from the settings constructor.
     */
    public boolean isInsulin() {
        return insulin;
    }

    /**
     * Always null for a model from the register constructor.
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * Always false for a model from the register constructor.
     */
    public boolean isModelSwitchChecked() {
        return modelSwitchChecked;
    }
}
