/*
 * Login screen that is also the entry point for a returning shop. If UserData already holds a
 * ShopId, initialize skips the form and shows NotificationFragment when the notification file
 * holds a Notification entry, and HomeFragment otherwise. The login button checks that both fields
 * are non-empty, then passes them with the Firebase instance token to the presenter. The presenter
 * reports back through loginSuccess, loginError, setAdd and homeFragment. HomeFragment and
 * RegisterFragment share the ShopId and ShopName keys.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talmeza.prince.pharmadra.Fragments.Notification.NotificationFragment;
import com.talmeza.prince.pharmadra.Model.Login.Data;
import com.talmeza.prince.pharmadra.Model.LoginPresenterImpl;
import com.talmeza.prince.pharmadra.Presenter.LoginPresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.LoginView;

public class LoginFragment extends Fragment implements LoginView {

    private static final String TAG = "LoginFragment";
    /**
     * A non-null ShopId in this file is what marks a shop as logged in.
     */
    public static final String UserPref = "UserData";
    public static final String ShopId = "ShopId";
    public static final String ShopName = "ShopName";
    private SharedPreferences sharedpreferences;

    @BindView(R.id.et_username)
    EditText usernameET;
    @BindView(R.id.et_password)
    EditText passwordET;
    @BindView(R.id.tv_add)
    TextView addTV;

    private LoginPresenter loginPresenter;
    private GeneralHelper generalHelper;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The resize mode is set on the activity window, so it stays in effect after this fragment
        // is replaced.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view =  inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this,view);

        initialize();
        return view;
    }

    public void initialize(){
        sharedpreferences = getActivity().getSharedPreferences(UserPref, Context.MODE_PRIVATE);
        generalHelper = new GeneralHelper(getContext());
        loginPresenter = new LoginPresenterImpl(this);

        if(sharedpreferences.getString(ShopId, null) != null){
            Log.d(TAG, "Already Logged in");
            setRedirectionForNewNotifications();
        }
        // getAdd is requested on every start, even when a redirect has just been issued above.
        loginPresenter.getAdd();
    }

    private void setRedirectionForNewNotifications(){
        // This local variable shadows the UserData field and reads the separate notification file.
        SharedPreferences sharedpreferences = getContext().getSharedPreferences(HomeFragment.NotificationPref, Context.MODE_PRIVATE);
        String isNotificationExits = sharedpreferences.getString(HomeFragment.Notification, null);
        if(isNotificationExits != null){
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // The entry is used once: clearing the whole file sends the next start with the same
            // login to HomeFragment.
            editor.clear();
            editor.apply();

            generalHelper.setFragment(new NotificationFragment(), getActivity());
        }else {
            homeFragment();
        }
    }

    @OnClick(R.id.btn_register)
    public void registerFragment(){
        generalHelper.setFragment(new RegisterFragment(), getActivity());
    }

    @OnClick(R.id.btn_login)
    public void login(){

        String username = usernameET.getText().toString();
        String password = passwordET.getText().toString();

        // Only the first empty field is marked on each tap: with both empty, usernameET gets the
        // error and passwordET is not checked.
        if(TextUtils.isEmpty(username)) { usernameET.setError("Cannot be empty"); return;}
        if(TextUtils.isEmpty(password)) { passwordET.setError("Cannot be empty"); return;}

        String Token = FirebaseInstanceId.getInstance().getToken();

        loginPresenter.login(username, password, Token);
    }

    @Override
    public void loginSuccess(Data shop) {

        Log.d(TAG, "loginSuccess: "+shop.getId());
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // String.valueOf stores the id as text, and a null name would be stored as the string
        // "null". This method does not navigate.
        editor.putString(ShopId, String.valueOf(shop.getId()));
        editor.putString(ShopName, String.valueOf(shop.getName()));
        editor.commit();
        Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginError() {

        Toast.makeText(getContext(), "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAdd(String add) {
        addTV.setText(add);
    }

    @Override
    public void homeFragment() {

        generalHelper.setFragment(new HomeFragment(), getActivity());
    }

    /**
     * Builds a new GeneralHelper on every call rather than returning the one created in
     * initialize.
     */
    @Override
    public GeneralHelper generalHelper() {
        return new GeneralHelper(getContext());
    }
}
