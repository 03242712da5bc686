/*
 * Lets a logged-in shop view and edit its own profile. When the view is created, it reads the shop
 * id that the login screen stored in private preferences and asks a shops presenter to load that
 * shop. setShop copies a loaded shop's values into the text fields. Pressing the button checks
 * that the five text fields are not empty, builds a RegisterModel from them, the model-shop switch
 * and the stored id, and passes it to the register presenter's update call. Progress, success,
 * failure and network messages go to a GeneralHelper, and the registration-only callbacks have
 * empty bodies.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.prince.pharmadra.Model.RegisterModel;
import com.talmeza.prince.pharmadra.Model.RegisterPresenterImpl;
import com.talmeza.prince.pharmadra.Model.Search.Datum;
import com.talmeza.prince.pharmadra.Model.Shop.Data;
import com.talmeza.prince.pharmadra.Model.ShopPresenderImpl;
import com.talmeza.prince.pharmadra.Presenter.RegisterPresenter;
import com.talmeza.prince.pharmadra.Presenter.ShopsPresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.RegisterView;

import java.util.ArrayList;

public class SettingsFragment extends Fragment implements RegisterView{

    /**
     * Log tag, used only for the debug line that prints the loaded shop id.
     */
    private static final String TAG = "Update Shop";
    private String mDivision, mUpazila, mDistrict;
    private ArrayList mSelectedSpinnerValues;
    private Datum ShopModel;
    /**
     * Kept after initialize so that updateShop reads the shop id again when the button is pressed,
     * rather than keeping a copy.
     */
    private SharedPreferences sharedpreferences;

    /**
     * These fields are filled by SettingsFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and are set back to null when that binding is unbound.
     */
    @BindView(R.id.switch_model)
    SwitchCompat modelSwitch;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.btn_register)
    Button registerBtn;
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

    private RegisterPresenter registerPresenter;
    private ShopsPresenter shopsPresenter;
    private GeneralHelper generalHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before initialize and before any call to setShop or updateShop,
        // because those write to and read from the bound fields.
        ButterKnife.bind(this,view);

        initialize();

        return view;
    }

    private void initialize() {
        registerPresenter = new RegisterPresenterImpl(this);
        shopsPresenter = new ShopPresenderImpl(this);
        generalHelper = new GeneralHelper(getContext());
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        // The file name and key come from LoginFragment, so this reads what the login flow stored;
        // if no id was stored, the default null goes on to getShop as is.
        sharedpreferences = getActivity().getSharedPreferences(LoginFragment.UserPref, Context.MODE_PRIVATE);
        String shopId = sharedpreferences.getString(LoginFragment.ShopId, null);
        shopsPresenter.getShop(shopId);
        Log.d(TAG, "initialize: "+shopId);
    }

    /**
     * Validation stops at the first empty field, in the order name, phone, address, description,
     * licence. It marks only that field and sends nothing. For example, if both phone and address
     * are empty, only phone gets the error. A field holding only spaces counts as non-empty.
     */
    @OnClick(R.id.btn_register)
    public void updateShop(){
        String shopName = shopNameET.getText().toString();
        String phone = phoneET.getText().toString();
        String address = addressET.getText().toString();
        String description = descriptionET.getText().toString();
        String licence = licenceET.getText().toString();

        if (TextUtils.isEmpty(shopName)){
            shopNameET.setError("Cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            phoneET.setError("Cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(address)){
            addressET.setError("Cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(description)){
            descriptionET.setError("Cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(licence)){
            licenceET.setError("Cannot be empty");
            return;
        }

        // The switch says whether this is a model shop.
        boolean  isModelShop = modelSwitch.isChecked();
        // The id is read from preferences at click time; a null id goes into the model unchanged.
        String shopId = sharedpreferences.getString(LoginFragment.ShopId, null);
        // Argument order: stored id, model flag, then the five texts in the same order they were
        // validated.
        RegisterModel shop = new RegisterModel(shopId, isModelShop, shopName, phone, address, description, licence);
        registerPresenter.updateShop(shop);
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

    @Override
    public void registerSuccess(int id, String shopName) {

    }

    @Override
    public void setErrorToast(String err_msg) {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public Data setShop(Data shop) {
        shopNameET.setText(shop.getName());
        phoneET.setText(shop.getPhone());
        addressET.setText(shop.getAddress());
        descriptionET.setText(shop.getDescription());
        licenceET.setText(shop.getLicense());
        return shop;
    }
}
