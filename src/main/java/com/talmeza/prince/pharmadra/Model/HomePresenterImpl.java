/*
 * Loads a shop's medicines and questions through the view's API service and hands them back to a
 * HomeView. Each method sends an asynchronous request keyed by the shop id. It treats any status
 * but 200 as a failure and otherwise branches on the body's success flag. getMedicines shows
 * progress and ends it on every path, while getQuestion shows no progress at all.
 */
package com.talmeza.prince.pharmadra.Model;

import android.util.Log;

import com.talmeza.prince.pharmadra.Model.Medicine.Datum;
import com.talmeza.prince.pharmadra.Model.Medicine.MedicineResponse;
import com.talmeza.prince.pharmadra.Model.Question.QuestionResponse;
import com.talmeza.prince.pharmadra.Presenter.HomePresenter;
import com.talmeza.prince.pharmadra.View.HomeView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenterImpl implements HomePresenter {

    private static final String TAG = "HomePresenterImpl";
    /**
     * Supplies the API client and receives every result; set only in the constructor.
     */
    HomeView homeView;

    public HomePresenterImpl(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void getMedicines(String shopId) {
        Log.d(TAG, "getMedicines: Shop id"+shopId);

        homeView.startProgress();

        Call<MedicineResponse> call = homeView.getApiService().getMedicine(shopId);
        call.enqueue(new Callback<MedicineResponse>() {
            @Override
            public void onResponse(Call<MedicineResponse> call, Response<MedicineResponse> response) {

                // A non-200 reply ends progress, reports onFailed and returns without reading the
                // body.
                if (response.code() != 200){
                    homeView.endProgress();
                    homeView.onFailed();
                    Log.w(TAG, response.toString());
                    return;
                }

                MedicineResponse res = response.body();
                // A true flag passes the data list to setRecyclerView and a false one becomes
                // noDataFound; in both cases progress ends after the view is updated.
                if (res.getSuccess()){
                    List<Datum> medicines = res.getData();
                    homeView.setRecyclerView(medicines);
                }
                else
                    homeView.noDataFound();

                homeView.endProgress();
            }

            @Override
            public void onFailure(Call<MedicineResponse> call, Throwable t) {
                homeView.endProgress();
                homeView.networkFailed();
            }
        });
    }

    @Override
    public void getQuestion(String shopId) {
        Call<QuestionResponse> call = homeView.getApiService().getQuestions(shopId);
        call.enqueue(new Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                // There is no progress to end here, so a non-200 reply only reports onFailed and
                // logs the response.
                if (response.code() != 200){
                    homeView.onFailed();
                    Log.w(TAG, response.toString());
                    return;
                }

                QuestionResponse res = response.body();
                if (res.getSuccess()){
                    List question = res.getQuestion();
                    // A successful reply with an empty list calls neither setQuestionRecyclerView
                    // nor isQuestionExits, so the view keeps what it showed before.
                    if (question.size() > 0){
                        Log.d(TAG, "onResponse: question size "+question.size());
                        homeView.setQuestionRecyclerView(question);
                    }
                }
                else {
                    Log.d(TAG, "onResponse: question size 0");
                    // Only a reply whose success flag is false tells the view, through
                    // isQuestionExits(false), that there are no questions.
                    homeView.isQuestionExits(false);
                }

            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                // Reached when the request could not be made or its reply could not be read;
                // progress is not involved.
                homeView.networkFailed();
            }
        });
    }
}
