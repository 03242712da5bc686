package com.talmeza.prince.pharmadra.Model;

/**
 * Answer of the medicine and question endpoints: only whether the server accepted the call.
 */
public class GeneralResponse {
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
