/*
 * Shows notifications in a vertical list. When its view is created it binds the views, builds its
 * helper and presenter, and asks the presenter for notifications. The presenter is handed this
 * fragment as its NotificationView and reports back through setRecyclerView and the progress and
 * status methods, each of which is passed on to GeneralHelper. getApiService lends the presenter
 * the helper's ApiService, so the helper must exist before any request starts.
 */
package com.talmeza.prince.pharmadra.Fragments.Notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeza.prince.pharmadra.Adapter.NotificationAdapter;
import com.talmeza.prince.pharmadra.Fragments.Shop.LoginFragment;
import com.talmeza.prince.pharmadra.Model.NotificatinPresenterImpl;
import com.talmeza.prince.pharmadra.Model.Notification.Datum;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.NotificationView;

import java.util.List;

public class NotificationFragment extends Fragment implements NotificationView {

    private static final String TAG = "NotificationFragment";
    private SharedPreferences sharedpreferences;
    private GeneralHelper generalHelper;
    private NotificatinPresenterImpl notificationPresenter;

    @BindView(R.id.recycleview_notification)
    RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Binding has to come before initialize, which configures mRecyclerView; if run earlier,
        // that field would still be null.
        ButterKnife.bind(this, view);

        initialize();
        // The request starts only after initialize has created both the presenter and
        // generalHelper, since the presenter may call back getApiService or startProgress, which
        // use the helper.
        notificationPresenter.getNotifications();

        return view;
    }

    public void initialize(){
        sharedpreferences = getActivity().getSharedPreferences(LoginFragment.UserPref, Context.MODE_PRIVATE);
        generalHelper = new GeneralHelper(getContext());
        notificationPresenter = new NotificatinPresenterImpl(this);

        // Declares the list's own size independent of its contents, so RecyclerView need not
        // re-measure itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void setRecyclerView(List<Datum> mNotifications) {
        Log.d(TAG, "setRecyclerView: Called");
        mAdapter = new NotificationAdapter(mNotifications, getContext());
        mRecyclerView.setAdapter(mAdapter);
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
