/*
 * Fetches notifications for a NotificationView and hands them to its list. getNotifications starts
 * progress, sends one asynchronous request with a fixed argument and ends progress on every path
 * of the callback. A true success flag passes the data to setRecyclerView, false becomes
 * noDataFound, and a network failure becomes networkFailed.
 */
package com.talmeza.prince.pharmadra.Model;

import android.util.Log;

import com.talmeza.prince.pharmadra.Model.Notification.NotificationResponse;
import com.talmeza.prince.pharmadra.Presenter.NotificationPresenter;
import com.talmeza.prince.pharmadra.View.NotificationView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificatinPresenterImpl implements NotificationPresenter {

    private static final String TAG = "NotificatinPresenterImp";
    /**
     * Supplies the API client and receives all results; set only in the constructor.
     */
    private NotificationView notificationView;

    public NotificatinPresenterImpl(NotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void getNotifications() {
        notificationView.startProgress();
        Call<NotificationResponse> call = notificationView.getApiService().getNotification("1");
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // Any status other than 200 logs the status line and reports onFailed without
                // reading the body.
                if (response.code() != 200){
                    notificationView.endProgress();
                    Log.w(TAG, response.toString());
                    notificationView.onFailed();
                    return;
                }

                NotificationResponse res = response.body();
                // With a true flag the list goes to setRecyclerView even when it is empty, after
                // its size is logged.
                if (res.getSuccess()){
                    List notifications = res.getData();
                    Log.d(TAG, "onResponse: "+notifications.size());
                    notificationView.setRecyclerView(notifications);
                }
                else
                    notificationView.noDataFound();

                notificationView.endProgress();
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // Progress ends before networkFailed, the same order as the other failure paths.
                notificationView.endProgress();
                notificationView.networkFailed();
            }
        });
    }
}
