/*
 * Lists shop search results in a vertical RecyclerView. When the view is created it reads the
 * search text and three location strings from its arguments, builds a ShopSearchModel and passes
 * it to the presenter. The presenter reports back through the ShopsView methods here: progress,
 * outcome notices and setAdapter with the results, all on this fragment. Every notice is handed on
 * to GeneralHelper, and the presenter also obtains its API service from this view.
 */
package com.talmeza.prince.pharmadra.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeza.prince.pharmadra.Adapter.ShopsAdapter;
import com.talmeza.prince.pharmadra.Model.Search.Datum;
import com.talmeza.prince.pharmadra.Model.Search.ShopSearchModel;
import com.talmeza.prince.pharmadra.Model.ShopPresenderImpl;
import com.talmeza.prince.pharmadra.Presenter.ShopsPresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.ShopsView;

import java.util.List;

public class ShopsFragment extends Fragment implements ShopsView {
    private GeneralHelper generalHelper;
    private ShopsPresenter shopsPresenter;

    @BindView(R.id.recyclerview_shops) RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by a fresh adapter on each setAdapter call.
     */
    private RecyclerView.Adapter mAdapter;

    public ShopsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops, container, false);
        ButterKnife.bind(this,view);

        initialize();

        return view;
    }

    public void initialize() {
        generalHelper = new GeneralHelper(getContext());
        shopsPresenter = new ShopPresenderImpl(this);

        // Lets the list skip re-measuring itself when item changes do not change its size.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        Bundle mArgs = getArguments();
        // Without arguments no search runs and the list stays empty.
        if (mArgs!=null){
            // Keys match SearchFragment.submit; a missing key yields null, and the location
            // strings may be null by design.
            String search = mArgs.getString("search");
            String mDivision = mArgs.getString("mDivision");
            String mDistrict = mArgs.getString("mDistrict");
            String mUpazila = mArgs.getString("mUpazila");

            ShopSearchModel searchModel = new ShopSearchModel(search,mDivision,mDistrict,mUpazila);
            shopsPresenter.Search(searchModel);
        }
    }

    @Override
    public void setAdapter(List<Datum> datumList) {
        // A new adapter each call, so earlier results are discarded, not merged.
        mAdapter = new ShopsAdapter(getContext(), datumList);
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
