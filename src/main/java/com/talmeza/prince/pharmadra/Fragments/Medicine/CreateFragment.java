/*
 * Collects a new medicine's name, dosage form, strength and company on a form and hands it to the
 * presenter for creation, tagged with the shop id saved at login. onCreateView binds the views and
 * then runs initialize, which builds the helper, the presenter and the preference handle before
 * asking the presenter for spinner data. The spinner listener installed in setSpinner keeps the
 * chosen dosage form in typeSpinnerValue, and saveMedicine reads it back. Progress, result,
 * network and navigation callbacks from the presenter are all passed through to GeneralHelper.
 */
package com.talmeza.prince.pharmadra.Fragments.Medicine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.LoginFragment;
import com.talmeza.prince.pharmadra.Model.Medicine.Medicine;
import com.talmeza.prince.pharmadra.Model.MedicinePresenterImpl;
import com.talmeza.prince.pharmadra.Presenter.MedicinePresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.MedicineView;

import java.util.List;

public class CreateFragment extends Fragment implements MedicineView{
    private static final String TAG = "CreateFragment";
    private GeneralHelper generalHelper;
    private MedicinePresenter medicinePresenter;
    @BindView(R.id.et_name)
    public EditText nameET;
    @BindView(R.id.spinner_type)
    public  Spinner spinner;
    @BindView(R.id.et_strength)
    public EditText strengthET;
    @BindView(R.id.et_company)
    public EditText companyET;
    /**
     * Null until the user picks an entry other than position 0; saveMedicine refuses to save while
     * it is null.
     */
    String typeSpinnerValue;
    private SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create, container, false);
        // Views must be bound before initialize runs, because setSpinner and saveMedicine work on
        // the bound fields.
        ButterKnife.bind(this, rootView);
        initialize();
        return rootView;
    }

    public void initialize(){
        // The helper is created first because the progress, result, navigation and getApiService
        // callbacks all go through it.
        this.generalHelper = new GeneralHelper(getContext());
        this.medicinePresenter = new MedicinePresenterImpl(this);
        sharedpreferences = getActivity().getSharedPreferences(LoginFragment.UserPref, Context.MODE_PRIVATE);
        // Requested last, once the helper and preferences exist; setSpinner below is the view
        // method that installs the resulting category list.
        medicinePresenter.setSpinnerData();

    }
    @OnClick(R.id.btn_save)
    public void saveMedicine() {
        // Null if no shop id was stored at login; it is passed on to the Medicine unchecked.
        String shopId = sharedpreferences.getString(LoginFragment.ShopId, null);
        String name = nameET.getText().toString();
        String strength = strengthET.getText().toString();
        String company = companyET.getText().toString();
        // Checks run in the order name, company, type, so only the first failing one is reported;
        // strength may be left empty.
        if (TextUtils.isEmpty(name)){
            nameET.setError("Can not be empty");
            return;
        }else if (TextUtils.isEmpty(company)){
            companyET.setError("Can not be empty");
            return;
        }else if (typeSpinnerValue==null){
            return;
        }else {
            // Uses the shop id constructor, whereas the edit screen passes the numeric medicine id
            // instead.
            Medicine med = new Medicine(shopId, name, this.typeSpinnerValue, strength, company);
            medicinePresenter.createMedicine(med);
        }
    }
    @Override
    public void noDataFound() {

    }

    @Override
    public void setSpinner(List<String> categories) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is never stored, so it acts as a prompt; picking it after a real form
                // leaves the earlier value in typeSpinnerValue.
                if (position!=0){
                    String item = parent.getItemAtPosition(position).toString();
                    typeSpinnerValue = item;
                    // Showing selected spinner item
                    Toast.makeText(getContext(), item + " Selected", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the value makes saveMedicine stop at the type check until a form is
                // chosen again.
                typeSpinnerValue = null;
                Toast.makeText(getContext(), " Please select at least one dosage form", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void startProgress() {
        generalHelper.startProgress();
    }

    @Override
    public void endProgress() {
        generalHelper.endProgress();
    }

    @Override
    public void onSuccess() {
        generalHelper.onSuccess();
    }

    @Override
    public void onFailed() {
        generalHelper.onFailed();
    }

    @Override
    public void networkFailed() {
        generalHelper.onNetworkConnectionFailed();
    }

    @Override
    public void backToHome() {
        // Replaces this screen with HomeFragment through the helper, using the current activity as
        // host.
        generalHelper.setFragment(new HomeFragment(), getActivity());
    }

    @Override
    public ApiService getApiService() {
        return generalHelper.getApiService();
    }
}
