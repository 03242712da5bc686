/*
 * Registration callbacks over CommonMethods: setShop returns shop Data, registerSuccess gets an id
 * and shop name, plus setErrorToast and redirectToHome.
 */
package com.talmeza.prince.pharmadra.View;

import com.talmeza.prince.pharmadra.Model.Shop.Data;
import com.talmeza.prince.pharmadra.Utils.CommonMethods;

public interface RegisterView extends CommonMethods{
    Data setShop(Data data);
    void registerSuccess(int id, String shopName);
    void setErrorToast(String errorMessage);
    void redirectToHome();
}
