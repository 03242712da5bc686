/*
 * Declares a single request that loads the division list.
 */
package com.talmeza.prince.pharmadra.Presenter;

public interface UserPresenter {
    void getDivision();
}
