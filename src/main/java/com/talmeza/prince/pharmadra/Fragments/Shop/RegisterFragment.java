/*
 * Sign-up form for a new shop. On view creation it binds the form, creates the presenter and lets
 * GeneralHelper fill the division, district and upazila spinners. The register button validates
 * the seven text fields, reads the three spinner selections from the helper, and sends a
 * RegisterModel to the presenter. The presenter answers through setErrorToast, registerSuccess,
 * redirectToHome and the progress and status methods. registerSuccess stores the new shop under
 * the same UserData keys that LoginFragment writes, so later starts treat the shop as logged in.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.prince.pharmadra.Model.RegisterModel;
import com.talmeza.prince.pharmadra.Model.RegisterPresenterImpl;
import com.talmeza.prince.pharmadra.Model.Shop.Data;
import com.talmeza.prince.pharmadra.Presenter.RegisterPresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.RegisterView;

import java.util.ArrayList;

public class RegisterFragment extends Fragment implements RegisterView {

    private static final String TAG = "RegisterFragment";
    private RegisterPresenter registerPresenter;
    private GeneralHelper generalHelper;

    /**
     * The area ids of the last registerShop call, read afresh from the spinners on each call.
     */
    private String mDivision, mDistrict, mUpazila;
    /**
     * Raw list, refilled by generalHelper.getSpinnerValues on each register attempt; its entries
     * are read by index and turned into strings with toString.
     */
    private ArrayList mSelectedSpinnerValues;

    @BindView(R.id.usernameET)
    EditText usernameET;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.et_shopName)
    EditText shopNameET;
    @BindView(R.id.et_phone)
    EditText phoneET;
    @BindView(R.id.et_address)
    EditText addressET;
    @BindView(R.id.et_description)
    EditText descriptionET;
    @BindView(R.id.et_licence)
    EditText licenceET;
    @BindView(R.id.switch_insulin)
    SwitchCompat mInsulinSwitch;

    @BindView(R.id.spinner_division)
    Spinner mDivisionSpinner;
    @BindView(R.id.spinner_district)
    Spinner mDistrictSpinner;
    @BindView(R.id.spinner_upazila)
    Spinner mUpazilaSpinner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window shrinks when the keyboard opens, so the form is resized rather than covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this,view);

        // The presenter is created before the spinners are set up and before any click can reach
        // registerShop, which uses it.
        registerPresenter = new RegisterPresenterImpl(this);
        initialize();
        return view;
    }

    private void initialize(){
        generalHelper = new GeneralHelper(getContext());
        // getSpinnerValues later reads back from this same helper instance, so the field must not
        // be replaced between setup and registration.
        generalHelper.setSpinners(mDivisionSpinner,mDistrictSpinner,mUpazilaSpinner);
    }

    @OnClick(R.id.btn_register)
    public void registerShop(){

        String username = usernameET.getText().toString();
        String password = passwordET.getText().toString();
        String shopName = shopNameET.getText().toString();
        String phone = phoneET.getText().toString();
        String address = addressET.getText().toString();
        String description = descriptionET.getText().toString();
        String licence = licenceET.getText().toString();
        // The switch state is taken as it is; unlike the text fields, it is never validated.
        boolean hasInsulin = mInsulinSwitch.isChecked();
        Log.d(TAG, "registerShop: "+hasInsulin);

        // Checks run top to bottom and stop at the first empty field: with phone and licence both
        // blank, only phoneET gets the error and nothing is sent.
        if(TextUtils.isEmpty(username)) { usernameET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(password)) { passwordET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(shopName)) { shopNameET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(phone)) { phoneET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(address)) { addressET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(description)) { descriptionET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(licence)) { licenceET.setError("Cannot be empty"); return;}

        try{
            // Any exception thrown while the helper reads the spinners ends the attempt with a
            // generic toast and no request.
            mSelectedSpinnerValues = generalHelper.getSpinnerValues();
        }catch (Exception e){
            Toast.makeText(getContext(), "Sorry something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            return;
        }

        // getSpinnerValues must return at least three entries, ordered division, district,
        // upazila; these reads are outside the try. An empty level clears an earlier attempt's id.
        mDivision = mSelectedSpinnerValues.get(0) != null ? mSelectedSpinnerValues.get(0).toString() : null;
        mDistrict = mSelectedSpinnerValues.get(1) != null ? mSelectedSpinnerValues.get(1).toString() : null;
        mUpazila = mSelectedSpinnerValues.get(2) != null ? mSelectedSpinnerValues.get(2).toString() : null;

        // The selections are checked in order, so with a division chosen but no district the user
        // sees only the district message; the upazila prompt says Thana.
        if(mDivision == null) {Toast.makeText(getContext(), "Please select division", Toast.LENGTH_LONG).show(); return;}
        if(mDistrict == null) {Toast.makeText(getContext(), "Please select district", Toast.LENGTH_LONG).show(); return;}
        if(mUpazila == null) {Toast.makeText(getContext(), "Please select Thana", Toast.LENGTH_LONG).show(); return;}

        // Arguments must follow the RegisterModel constructor order; hasInsulin is the state of the
        // insulin switch.
        RegisterModel register = new RegisterModel(username, password, shopName, phone, address,
                description, licence, mDivision, mDistrict, mUpazila, hasInsulin);

        // Reached only when every text field is non-empty and all three area ids are non-null.
        registerPresenter.registerShop(register);



    }

    @Override
    public void setErrorToast(String Error) {

        // Concatenating with an empty string turns a null message into the visible text "null".
        Toast.makeText(getContext(), ""+Error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void registerSuccess(int id, String ShopName) {
        // Writes to the same UserData file and keys as LoginFragment.loginSuccess, so HomeFragment
        // and LoginFragment.initialize find this shop id afterwards; both values are stored as
        // strings in one commit.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(LoginFragment.UserPref, Context.MODE_PRIVATE);

        Log.d(TAG, "Register Success: shopid "+id);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(LoginFragment.ShopId, String.valueOf(id));
        editor.putString(LoginFragment.ShopName, String.valueOf(ShopName));
        editor.commit();
        Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void redirectToHome() {

        // HomeFragment reads ShopId when it is created, so it finds a shop only if registerSuccess
        // has already stored one.
        generalHelper.setFragment(new HomeFragment(), getActivity());
    }

    @Override
    public Data setShop(Data id) {
        return null;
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
    public void noDataFound() {
        generalHelper.noDataFound();
    }

    @Override
    public void networkFailed() {
        generalHelper.onNetworkConnectionFailed();
    }

    @Override
    public ApiService getApiService() {
        return generalHelper.getApiService();
    }
}
