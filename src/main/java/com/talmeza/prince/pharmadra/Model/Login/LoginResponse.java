package com.talmeza.prince.pharmadra.Model.Login;

/**
 * Answer of login: the shop that logged in.
 */
public class LoginResponse {
    private Boolean success;
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
