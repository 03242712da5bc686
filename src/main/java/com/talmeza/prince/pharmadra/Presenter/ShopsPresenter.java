/*
 * Declares searching shops by a model and loading one shop by id.
 */
package com.talmeza.prince.pharmadra.Presenter;

import com.talmeza.prince.pharmadra.Model.Search.ShopSearchModel;

public interface ShopsPresenter {
    void Search(ShopSearchModel model);
    void getShop(String shopId);
}
