package com.talmeza.prince.pharmadra.Presenter;

/**
 * Login presenter. login sends the push token together with the username and password.
 */
public interface LoginPresenter {
    void getAdd();

    void login(String username, String password, String token);
}
