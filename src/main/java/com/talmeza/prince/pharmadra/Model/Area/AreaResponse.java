package com.talmeza.prince.pharmadra.Model.Area;

import java.util.List;

/**
 * Answer of area: the division, district and upazila tree.
 */
public class AreaResponse {
    private Boolean success;
    private List<Division> division;

    public Boolean getSuccess() {
        return success;
    }

    public List<Division> getDivision() {
        return division;
    }
}
