package com.talmeza.prince.pharmadra.Model.Blog;

/**
 * One post; its message is HTML.
 */
public class Blog {
    private String message;

    public String getMessage() {
        return message;
    }
}
