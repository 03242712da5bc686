package com.talmeza.prince.pharmadra.Model.Notification;

/**
 * One notification and when it was made.
 */
public class Datum {
    private String message;
    private String createdAt;

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
