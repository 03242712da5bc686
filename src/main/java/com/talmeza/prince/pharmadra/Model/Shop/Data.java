/*
 * Holds a shop's five editable text fields as the server returned them, readable only through
 * getters.
 */
package com.talmeza.prince.pharmadra.Model.Shop;

/**
 * A shop's editable data.
 */
public class Data {
    private String name;
    private String phone;
    private String address;
    private String description;
    /**
     * Spelled license here, while RegisterModel spells its own field licence; each spelling
     * belongs to its own class.
     */
    private String license;

    public String getName() {
        return name;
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

    public String getLicense() {
        return license;
    }
}
