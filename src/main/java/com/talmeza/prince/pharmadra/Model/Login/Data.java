/*
 * Identity of the shop in a login reply: its numeric id and name, readable only through getters.
 */
package com.talmeza.prince.pharmadra.Model.Login;

/**
 * The logged-in shop.
 */
public class Data {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
