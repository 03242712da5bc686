/*
 * Loads the division list for the area spinners once and caches it in the static DIVISIONS list,
 * which all instances share. getDivision skips the request when the cache already holds entries.
 * Otherwise it fetches the area data through GeneralHelper's ApiService, stores a non-empty result
 * and asks the UserView to fill its spinners. Errors are shown as toasts on the view's context
 * rather than through view callbacks.
 */
package com.talmeza.prince.pharmadra.Model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talmeza.prince.pharmadra.Model.Area.AreaResponse;
import com.talmeza.prince.pharmadra.Model.Area.Division;
import com.talmeza.prince.pharmadra.Presenter.UserPresenter;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.UserView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPresenterImpl implements UserPresenter {
    /**
     * Shared across instances and readable by other classes. It stays empty until a successful
     * response with at least one division arrives.
     */
    public static List<Division> DIVISIONS = new ArrayList<>();
    private static final String TAG = "UserPresenterImpl";
    private UserView userView;
    private Context mGetContext;
    private GeneralHelper generalHelper;
    ApiService apiService;

    /**
     * The helper is built from the view's context, and the same context is used for the toasts
     * below.
     */
    public UserPresenterImpl(UserView userView) {
        this.userView = userView;
        this.mGetContext = userView.getCotext();
        generalHelper = new GeneralHelper(mGetContext);
    }

    @Override
    public void getDivision() {
        try {
            // A non-empty cache means an earlier call succeeded, so no request is sent and no
            // progress indicator is started.
            if (DIVISIONS.size() > 0) return;
        } catch (Exception e) {
            Log.d(TAG, "getDivision: Exception");
        }
        userView.startProgress();
        apiService = generalHelper.getApiService();
        Call<AreaResponse> call = apiService.getArea("default");
        call.enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(Call<AreaResponse> call, Response<AreaResponse> response) {
                if (response.code() != 200) {
                    userView.endProgress();
                    Toast.makeText(mGetContext, "Response failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                AreaResponse res = response.body();
                if (res.getSuccess()) {
                    List<Division> divisions = res.getDivision();
                    // An empty list leaves the cache untouched and the spinners unset, so the next
                    // getDivision call sends the request again.
                    if (divisions.size() > 0) {
                        Log.d("UserPresenterImpl", "onResponse: " + divisions.size());
                        if (DIVISIONS != null) {
                            DIVISIONS = divisions;
                            // The view is told to build its spinners only after DIVISIONS has been
                            // replaced, so it reads the new list.
                            userView.setSpinners();
                            Log.d(TAG, "onResponse: " + DIVISIONS.size());
                        }
                    }
                } else {
                    try {
                        Log.d(TAG, "Failed response");
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        String prettyJson = gson.toJson(response);
                        Log.w(TAG, prettyJson);
                        Toast.makeText(mGetContext, "No Data Found", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Log.d(TAG, "Failed response" + e.getMessage());
                    }
                }
                userView.endProgress();
            }

            @Override
            public void onFailure(Call<AreaResponse> call, Throwable t) {
                userView.endProgress();
                Toast.makeText(mGetContext, "Connection to server failed", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });


    }
}
