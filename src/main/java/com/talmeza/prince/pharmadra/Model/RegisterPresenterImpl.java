/*
 * Sends a shop's registration or update form to the server through the view's ApiService and
 * reports the outcome back to the RegisterView. registerShop and updateShop both pass into
 * getCall, which builds the matching Retrofit call. callApi then enqueues it, shows progress, and
 * routes the result to the view's success, failure or network-failure callbacks. Only a
 * registration passes the new shop's id and name to the view and redirects to the home screen.
 */
package com.talmeza.prince.pharmadra.Model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talmeza.prince.pharmadra.Model.Register.RegisterResponse;
import com.talmeza.prince.pharmadra.Presenter.RegisterPresenter;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.View.RegisterView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenterImpl implements RegisterPresenter {
    private static final String TAG = "RegisterPresenterImpl";
    private RegisterView registerView;

    public RegisterPresenterImpl(RegisterView registerView) {
        this.registerView = registerView;
    }

    /**
     * Chooses the endpoint by isRegister. Registration sends login credentials, area ids and the
     * insulin flag as the text "true" or "false". Update sends the shop id and the switch state as
     * a boolean instead.
     */
    private void getCall(RegisterModel model, boolean isRegister) {
        final ApiService apiService = registerView.getApiService();
        Call<RegisterResponse> call = isRegister ? apiService.registerShop(model.getUsername(), model.getPassword(),
                model.getShopName(), model.getPhone(), model.getAddress(), model.getDescription(), model.getLicence(),
                String.valueOf(model.isInsulin()), model.getDivision_id(), model.getDistrict_id(), model.getUpazila_id())
                : apiService.updateShop(model.getShopId(), model.isModelSwitchChecked(), model.getShopName(),
                model.getPhone(), model.getAddress(), model.getDescription(), model.getLicence());
        callApi(call, isRegister);
    }

    @Override
    public void registerShop(RegisterModel model) {
        getCall(model, true);
    }

    @Override
    public void updateShop(RegisterModel model) {
        getCall(model, false);
    }

    /**
     * Progress starts before the call is enqueued and is ended on each callback path below, so
     * every finished request leaves the view's progress indicator stopped.
     */
    private void callApi(final Call<RegisterResponse> call, final boolean isRegister) {
        registerView.startProgress();
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // Any status other than exactly 200, even another 2xx, counts as failure. The body
                // is not read, and the status line is logged.
                if (response.code() != 200) {
                    registerView.endProgress();
                    Log.w(TAG, response.toString());
                    registerView.onFailed();
                    return;
                }
                RegisterResponse res = response.body();
                // onSuccess fires for both registration and update. Only registration goes on to
                // hand over the id and name and move to the home screen.
                if (res.getSuccess()) {
                    registerView.onSuccess();
                    if (isRegister) {
                        Log.d(TAG, "onResponse:  res.getId(); " + res.getId());
                        registerView.registerSuccess(res.getId(), res.getName());
                        registerView.redirectToHome();
                    }
                } else {
                    // The server's message is shown first, and the pretty-printed dump of the
                    // whole Response is only logged. Any exception from these steps is caught, so
                    // progress is still ended afterwards.
                    try {
                        registerView.setErrorToast(res.getMessage());
                        Log.d(TAG, "Failed response");
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        String prettyJson = gson.toJson(response);
                        Log.w(TAG, prettyJson);
                    } catch (Exception e) {
                        Log.d(TAG, "Failed response" + e.getMessage());
                    }
                }
                registerView.endProgress();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                registerView.endProgress();
                registerView.networkFailed();
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
