/*
 * Wraps a success flag and the list of notification entries. The getters return the stored
 * references unchanged, or null if they were never set.
 */
package com.talmeza.prince.pharmadra.Model.Notification;

import java.util.List;

/**
 * Answer of notifications.
 */
public class NotificationResponse {
    private Boolean success;
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
