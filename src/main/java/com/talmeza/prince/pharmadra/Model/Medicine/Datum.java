package com.talmeza.prince.pharmadra.Model.Medicine;

/**
 * One medicine of a shop's list. The strength may be empty.
 */
public class Datum {
    private int id;
    private String name;
    private String type;
    private Object strength;
    private String company;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Object getStrength() {
        return strength;
    }

    public String getCompany() {
        return company;
    }
}
