package com.talmeza.prince.pharmadra.Presenter;

/**
 * Login presenter. login sends a device id together with the email and password.
 */
public interface LoginPresenter {
    void getAdd();

    void login(String email, String password, String deviceId);
}
