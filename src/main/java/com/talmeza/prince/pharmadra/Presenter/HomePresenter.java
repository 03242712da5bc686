package com.talmeza.prince.pharmadra.Presenter;

/**
 * Home screen presenter. Both the page number and the question id are passed as strings.
 */
public interface HomePresenter {
    void getMedicines(String pageNumber);
    void getQuestion(String qId);
}
