package com.talmeza.prince.pharmadra.Presenter;

/**
 * Home screen presenter. Both methods take the shop's id as a string.
 */
public interface HomePresenter {
    void getMedicines(String shopId);
    void getQuestion(String shopId);
}
