/*
 * Top level of the area tree: a division's id, its name and its districts. getDistrict returns the
 * stored list itself, which is null until set.
 */
package com.talmeza.prince.pharmadra.Model.Area;

import java.util.List;

/**
 * A division and its districts.
 */
public class Division {
    private Integer id;
    private String name;
    private List<District> district;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<District> getDistrict() {
        return district;
    }
}
