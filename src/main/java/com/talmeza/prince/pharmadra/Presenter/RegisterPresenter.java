/*
 * Declares registering a new shop or updating one from a RegisterModel.
 */
package com.talmeza.prince.pharmadra.Presenter;

import com.talmeza.prince.pharmadra.Model.RegisterModel;

public interface RegisterPresenter {
    void registerShop(RegisterModel registerModel);
    void updateShop(RegisterModel registerModel);
}
