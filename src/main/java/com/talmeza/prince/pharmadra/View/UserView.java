/*
 * Search success and failure, a Context getter, progress start and end, setSpinners and
 * getDivision.
 */
package com.talmeza.prince.pharmadra.View;

import android.content.Context;

public interface UserView {
    void SearchSuccess();
    void SearchFailed();
    Context getCotext();
    void startProgress();
    void endProgress();
    void setSpinners();
    void getDivision();

}
