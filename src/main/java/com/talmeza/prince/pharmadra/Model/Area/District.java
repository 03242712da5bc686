/*
 * Middle level of the area tree: a district's id, its name and the upazilas under it. The getters
 * return the held objects as they are, without copying.
 */
package com.talmeza.prince.pharmadra.Model.Area;

import java.util.List;

/**
 * A district and its upazilas (thanas).
 */
public class District {
    private Integer id;
    private String name;
    private List<Upazila> upazila;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Upazila> getUpazila() {
        return upazila;
    }
}
