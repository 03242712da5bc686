/*
 * Carries one medicine's fields to the server in one of two shapes, chosen by constructor. No
 * setters follow, so every field is fixed once the object is built.
 */
package com.talmeza.prince.pharmadra.Model.Medicine;

/**
 * A medicine to add (with its shop id) or to update (with its own id).
 */
public class Medicine {
    private String shop_id;
    private int id;
    private String name;
    private String type;
    private String strength;
    private String company;

    /**
     * Add form: sets shop_id and leaves id at its default of 0.
     */
    public Medicine(String shopId, String name, String type, String strength, String company) {
        this.shop_id = shopId;
        this.name = name;
        this.type = type;
        this.strength = strength;
        this.company = company;
    }

    /**
     * Update form: sets id and leaves shop_id null, so which of the two is set tells the shapes
     * apart.
     */
    public Medicine(int id, String name, String type, String strength, String company) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.strength = strength;
        this.company = company;
    }

    public String getShop_id() {
        return shop_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStrength() {
        return strength;
    }

    public String getCompany() {
        return company;
    }
}
