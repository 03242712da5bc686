/*
 * Declares a single request that loads notifications for the view.
 */
package com.talmeza.prince.pharmadra.Presenter;

public interface NotificationPresenter {
    void getNotifications();
}
