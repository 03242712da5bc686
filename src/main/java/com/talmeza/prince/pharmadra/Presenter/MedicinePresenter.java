/*
 * Declares the medicine form's actions: filling spinners, and creating or updating a Medicine.
 */
package com.talmeza.prince.pharmadra.Presenter;

import com.talmeza.prince.pharmadra.Model.Medicine.Medicine;

public interface MedicinePresenter {
    void setSpinnerData();

    void createMedicine(Medicine medicine);

    void updateMedicine(Medicine medicine);
}
