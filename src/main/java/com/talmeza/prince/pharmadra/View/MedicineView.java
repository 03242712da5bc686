/*
 * Adds to CommonMethods a spinner fed by dosage-form strings, and backToHome.
 */
package com.talmeza.prince.pharmadra.View;

import com.talmeza.prince.pharmadra.Utils.CommonMethods;

import java.util.List;

public interface MedicineView extends CommonMethods {
    void setSpinner(List<String> dosageForms);
    void backToHome();
}
