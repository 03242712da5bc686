/*
 * Holds one advertisement's text, which callers can only read through the getter.
 */
package com.talmeza.prince.pharmadra.Model.Advertisement;

/**
 * One advertisement text.
 */
public class Datum {
    private String advertisement;

    public String getAdvertisement() {
        return advertisement;
    }
}
