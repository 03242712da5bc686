/*
 * Leaf of the area tree, holding only an upazila's id and name, with no setters.
 */
package com.talmeza.prince.pharmadra.Model.Area;

/**
 * An upazila (thana).
 */
public class Upazila {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
