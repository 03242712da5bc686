package com.talmeza.prince.pharmadra.Model.Register;

/**
 * Answer of shops and update_shop: the new shop's id and name, or the server's message when it refuses.
 */
public class RegisterResponse {
    private Boolean success;
    private int id;
    private String name;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
