/*
 * Runs two server lookups for shops and forwards the results to whichever view the presenter was
 * built with. Search sends a ShopSearchModel's text and area ids to the search endpoint and either
 * fills the ShopsView list or reports no data. getShop loads one shop by id for the RegisterView.
 * Each request runs asynchronously through Retrofit, with progress shown until its callback
 * finishes.
 */
package com.talmeza.prince.pharmadra.Model;

import android.util.Log;

import com.talmeza.prince.pharmadra.Model.Search.Datum;
import com.talmeza.prince.pharmadra.Model.Search.SearchResponse;
import com.talmeza.prince.pharmadra.Model.Search.ShopSearchModel;
import com.talmeza.prince.pharmadra.Model.Shop.GetShopResponse;
import com.talmeza.prince.pharmadra.Presenter.ShopsPresenter;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.View.RegisterView;
import com.talmeza.prince.pharmadra.View.ShopsView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopPresenderImpl implements ShopsPresenter {
    private static final String TAG = "ShopPresenderImpl";
    /**
     * Reassigned from the current view's ApiService at the start of each request rather than fixed
     * at construction.
     */
    private ApiService apiService;
    private RegisterView registerView;
    private ShopsView shopsView;

    /**
     * Each constructor sets only one view, and the other view field stays null. Search needs this
     * constructor, and getShop needs the RegisterView one.
     */
    public ShopPresenderImpl(ShopsView shopsView) {
        this.shopsView = shopsView;
    }

    public ShopPresenderImpl(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void Search(ShopSearchModel model) {
        shopsView.startProgress();
        apiService = shopsView.getApiService();
        Call<SearchResponse> call = apiService.searchShop(model.getSearch(), model.getDivisionId(),
                model.getDistrictId(), model.getUpazilaId());
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Any status other than 200 stops progress and reports failure without reading the
                // body.
                if (response.code() != 200) {
                    shopsView.endProgress();
                    shopsView.onFailed();
                    return;
                }
                SearchResponse res = response.body();
                // A 200 response whose success flag is false is treated as an empty result, not as
                // a failure.
                if (res.getSuccess()) {
                    List<Datum> data = res.getData();
                    shopsView.setAdapter(data);
                } else {
                    try {
                        Log.d(TAG, "Failed response");
                        shopsView.noDataFound();
                    } catch (Exception e) {
                        Log.d(TAG, "Failed response" + e.getMessage());
                    }
                }
                shopsView.endProgress();
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                shopsView.endProgress();
                shopsView.networkFailed();
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void getShop(String shopId) {
        Log.d(TAG, "getShop: " + shopId);
        registerView.startProgress();
        apiService = registerView.getApiService();
        Call<GetShopResponse> call = apiService.getShop(shopId);
        call.enqueue(new Callback<GetShopResponse>() {
            @Override
            public void onResponse(Call<GetShopResponse> call, Response<GetShopResponse> response) {
                if (response.code() != 200) {
                    registerView.endProgress();
                    Log.w(TAG, response.toString());
                    registerView.onFailed();
                    return;
                }
                GetShopResponse res = response.body();
                // The shop data goes to the view only when the success flag is set; otherwise the
                // view is told no data was found.
                if(res.getSuccess()){
                    registerView.setShop(res.getData());
                }else {
                    registerView.noDataFound();
                }
                registerView.endProgress();
            }
            @Override
            public void onFailure(Call<GetShopResponse> call, Throwable t) {
                // Unlike the other callbacks, this one reports the network error before it stops
                // progress.
                registerView.networkFailed();
                registerView.endProgress();
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }
}
