/*
 * Runs the login request and the advertisement request for a LoginView, using the API client and
 * progress display of the GeneralHelper that the view provides. Each method starts progress and
 * sends an asynchronous call; progress ends on every path of the callback. A status other than 200
 * stops handling before the body is read. A login ends in loginSuccess followed by homeFragment,
 * or in loginError. The advertisement request passes at most one advertisement to setAdd and tells
 * the view nothing when it fails.
 */
package com.talmeza.prince.pharmadra.Model;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.talmeza.prince.pharmadra.Model.Advertisement.AddvertisementResponse;
import com.talmeza.prince.pharmadra.Model.Advertisement.Datum;
import com.talmeza.prince.pharmadra.Model.Login.Data;
import com.talmeza.prince.pharmadra.Model.Login.LoginResponse;
import com.talmeza.prince.pharmadra.Presenter.LoginPresenter;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.LoginView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {

    private static final String TAG = "LoginPresenterImpl";
    private LoginView loginView;
    /**
     * Taken from the view once in the constructor, so the view must already be able to return its
     * helper when this presenter is built.
     */
    private GeneralHelper generalHelper;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        this.generalHelper = loginView.generalHelper();
    }

    @Override
    public void login(String username, String password, String token) {
        generalHelper.startProgress();
        // Username, password and token go to the API in that order.
        Call<LoginResponse> call = generalHelper.getApiService().login(username, password, token);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A non-200 reply ends progress before loginError and skips the body.
                if (response.code() != 200){
                    generalHelper.endProgress();
                    loginView.loginError();
                    return;
                }
                LoginResponse responses = response.body();

                // loginSuccess gets the data before homeFragment is called, and endProgress runs
                // only after both have returned.
                if (responses.getSuccess()){
                    Data data = responses.getData();
                    loginView.loginSuccess(data);
                    loginView.homeFragment();

                    Log.d(TAG, "onResponse: "+data);

                } else {
                    loginView.loginError();
                    // The pretty-printed dump of the whole Retrofit response is only for the log.
                    // Any exception thrown while serializing it is swallowed, so endProgress below
                    // still runs.
                    try {
                        Log.d(TAG, "Failed response");
                        Log.w(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(response) );
                    } catch (Exception e){
                    }
                }

                generalHelper.endProgress();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure reaches the view as the same loginError call that a rejected
                // login gets.
                loginView.loginError();
                generalHelper.endProgress();
            }
        });


    }

    @Override
    public void getAdd() {
        generalHelper.startProgress();
        // The request always sends the same fixed argument, whatever the view holds.
        Call<AddvertisementResponse> call = generalHelper.getApiService().getAdd("1");
        call.enqueue(new Callback<AddvertisementResponse>() {
            @Override
            public void onResponse(Call<AddvertisementResponse> call, Response<AddvertisementResponse> response) {
                // A non-200 reply only ends progress; the view is not told.
                if (response.code() != 200){
                    generalHelper.endProgress();
                    return;
                }

                AddvertisementResponse res = response.body();
                if (res.getSuccess()){
                    List<Datum> adds = res.getData();
                    // Only the first advertisement in the returned list is shown, if there is one.
                    if (adds.size() > 0) {
                        loginView.setAdd(adds.get(0).getAdvertisement());
                    }
                } else {
                    // As in login, a failure to serialize the response for logging is swallowed,
                    // so progress still ends.
                    try {
                        Log.d(TAG, "Failed response");
                        Log.w(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(response));
                    } catch (Exception e){

                    }
                }
                generalHelper.endProgress();
            }

            @Override
            public void onFailure(Call<AddvertisementResponse> call, Throwable t) {
                // A network failure only ends progress; the view gets no error call.
                generalHelper.endProgress();
            }
        });
    }
}
