/*
 * Login callbacks: success with a login Data, an error, homeFragment, setAdd with a message
 * string, and a GeneralHelper accessor.
 */
package com.talmeza.prince.pharmadra.View;

import com.talmeza.prince.pharmadra.Model.Login.Data;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;

public interface LoginView {
    void loginSuccess(Data data);
    GeneralHelper generalHelper();
    void loginError();
    void homeFragment();
    void setAdd(String message);

}
