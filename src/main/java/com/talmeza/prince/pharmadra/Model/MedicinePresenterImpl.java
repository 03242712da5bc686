/*
 * Sends medicine inserts and updates for a MedicineView and supplies the dosage forms for its
 * spinner. Both network methods start progress, enqueue a call on the view's API service and
 * handle the reply asynchronously. A status other than 200 or a false success flag becomes
 * onFailed, and a network failure becomes networkFailed. A successful reply resets the home
 * screen's cached medicines, then calls onSuccess and backToHome. setSpinnerData runs
 * synchronously and makes no request.
 */
package com.talmeza.prince.pharmadra.Model;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.Model.Medicine.Medicine;
import com.talmeza.prince.pharmadra.Presenter.MedicinePresenter;
import com.talmeza.prince.pharmadra.View.MedicineView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicinePresenterImpl implements MedicinePresenter {

    private static final String TAG = "MedicinePresenterImpl";
    /**
     * Supplies the API client and receives every result; set only in the constructor.
     */
    private MedicineView medicineView;

    public MedicinePresenterImpl(MedicineView medicineView) {
        this.medicineView = medicineView;
    }

    @Override
    public void createMedicine(Medicine medicine) {
        medicineView.startProgress();
        // Every path of this call ends the progress once. onSuccess and backToHome are called only
        // when the server reports success.
        // Arguments go in the order shop id, name, dosage form, strength, company; the dosage form
        // comes from getType().
        Call<GeneralResponse> call = medicineView.getApiService().insertMedicine(medicine.getShop_id(),
                medicine.getName(), medicine.getType(), medicine.getStrength(), medicine.getCompany());
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // A non-200 reply ends progress before onFailed, logs the status line and skips
                // the body.
                if (response.code() != 200){
                    medicineView.endProgress();
                    medicineView.onFailed();
                    Log.w(TAG, response.toString());
                    return;
                }

                GeneralResponse res = response.body();
                if (res.getSuccess()){
                    // The static list in HomeFragment is cleared after a successful insert or
                    // update, so Home fetches the changed list.
                    HomeFragment.mMedicines = null;
                    // onSuccess comes before backToHome, and endProgress runs after both.
                    medicineView.onSuccess();
                    medicineView.backToHome();
                } else {
                    // A false flag gives onFailed without logging the body, unlike updateMedicine.
                    medicineView.onFailed();
                }

                medicineView.endProgress();

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                medicineView.endProgress();
                medicineView.networkFailed();
            }
        });
    }

    @Override
    public void updateMedicine(Medicine medicine) {
        medicineView.startProgress();
        // Same argument order as the insert, but keyed by medicine id, sent as text, instead of
        // shop id.
        Call<GeneralResponse> call = medicineView.getApiService().updateMedicine(String.valueOf(medicine.getId()),
                medicine.getName(), medicine.getType(), medicine.getStrength(), medicine.getCompany());
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Same non-200 handling as createMedicine.
                if (response.code() != 200){
                    medicineView.endProgress();
                    medicineView.onFailed();
                    Log.w(TAG, response.toString());
                    return;
                }

                GeneralResponse res = response.body();
                if (res.getSuccess()){
                    // The same cache reset as after an insert, so Home reloads its list after an
                    // edit too.
                    HomeFragment.mMedicines = null;
                    medicineView.onSuccess();
                    medicineView.backToHome();
                } else {
                    // The parsed body is logged as pretty JSON before the view hears of the
                    // failure.
                    Log.w(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(res) );
                    medicineView.onFailed();
                }
                medicineView.endProgress();
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // A network failure ends progress, then calls networkFailed.
                medicineView.endProgress();
                medicineView.networkFailed();
            }
        });
    }

    @Override
    public void setSpinnerData() {

        // The first entry is a prompt rather than a dosage form, so the list holds 25 entries with
        // the 24 forms at positions 1 to 24; code that reads the spinner by position must allow
        // for that offset.
        List<String> doassage_forms = new ArrayList<>();
        doassage_forms.add("Select Dosage Form");
        doassage_forms.add("Tablet");
        doassage_forms.add("Capsule");
        doassage_forms.add("Syrup");
        doassage_forms.add("Suspension");
        doassage_forms.add("Cream");
        doassage_forms.add("Ointment");
        doassage_forms.add("Lotion");
        doassage_forms.add("Injection");
        doassage_forms.add("Infusion");
        doassage_forms.add("PFS");
        doassage_forms.add("Powder");
        doassage_forms.add("Chewable tablet");
        doassage_forms.add("Sachet");
        doassage_forms.add("Suppository");
        doassage_forms.add("Elixir");
        doassage_forms.add("Emulsion");
        doassage_forms.add("Liquid");
        doassage_forms.add("Medical Device");
        doassage_forms.add("Gel");
        doassage_forms.add("Paste");
        doassage_forms.add("Shampoo");
        doassage_forms.add("Enema");
        doassage_forms.add("Nasal Spray");
        doassage_forms.add("Inhaler");

        // A new list is built on each call and handed to the view, so changes the view makes to it
        // do not carry over to the next call.
        medicineView.setSpinner(doassage_forms);


    }
}
