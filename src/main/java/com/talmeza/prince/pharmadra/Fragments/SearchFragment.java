/*
 * Collects a shop or medicine search: three location spinners plus a text field, validated on
 * submit and handed to a ShopsFragment through its argument Bundle. Spinner data comes from the
 * static UserPresenterImpl.DIVISIONS when it already holds entries; otherwise the presenter is
 * asked to fetch it and calls back through the UserView methods here (setSpinners, progress,
 * getCotext). While the fragment is started, a main-looper handler swaps the image in addIV every
 * 3 seconds, and onStop halts the loop.
 */
package com.talmeza.prince.pharmadra.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.prince.pharmadra.Model.UserPresenterImpl;
import com.talmeza.prince.pharmadra.Presenter.UserPresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.UserView;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements UserView {
    private static final String TAG = "SearchFragment";

    private GeneralHelper generalHelper;
    private UserPresenter userPresenter;
    /**
     * Raw list read by index: 0 is division, 1 district, 2 upazila.
     */
    private ArrayList mSelectedSpinnerValues;

    @BindView(R.id.spinner_division) Spinner mDivisionSpinner;
    @BindView(R.id.spinner_district) Spinner mDistrictSpinner;
    @BindView(R.id.spinner_upazila) Spinner mUpazilaSpinner;
    @BindView(R.id.et_search) EditText searchET;
    @BindView(R.id.image_add) ImageView addIV;

    private String mDivision;
    private String mDistrict;
    private String mUpazila;
    /**
     * Created in initialize, so onStart and onStop rely on onCreateView having already run.
     */
    private Handler handler;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this,view);

        initialize();

        return view;
    }

    private void changeImage(){
        Log.d(TAG, "changeImage: ");
        addIV.setImageResource(generalHelper.getNextImage());
        // Re-posting the same runnable forms a loop that runs every 3000 ms until onStop removes
        // it.
        handler.postDelayed(runnable, 3000);
    }

    /**
     * One shared instance, because removeCallbacks matches the exact object that was posted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changeImage();
        }
    };

    public void initialize() {
        generalHelper = new GeneralHelper(getContext());
        userPresenter = new UserPresenterImpl(this);
        handler = new Handler(Looper.getMainLooper());

        try {
            // With cached divisions the method returns early, so the offline toast below is
            // skipped; any exception is only logged and falls through to the network check.
            if (UserPresenterImpl.DIVISIONS.size() > 0) {
                setSpinners();
                return;
            } else {
                getDivision();
            }
        } catch (Exception exp) {
            Log.d(TAG, "getDivision: Exception");
        }

        if (!GeneralHelper.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "Please connect to internet", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the image loop so it does not keep touching addIV while the fragment is not
        // started.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first image change comes after 3 ms, then every 3000 ms via changeImage.
        handler.postDelayed(runnable, 3);
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        String s = searchET.getText().toString();
        try {
            // If the helper throws, a toast is shown and no navigation happens.
            mSelectedSpinnerValues = generalHelper.getSpinnerValues();
        } catch (Exception e) {
            Toast.makeText(getContext(),"Sorry something went wrong. Please try again",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
        // Each field takes its slot, so a null slot clears the value from an earlier submit.
        mDivision = mSelectedSpinnerValues.get(0) != null ? mSelectedSpinnerValues.get(0).toString() : null;
        mDistrict = mSelectedSpinnerValues.get(1) != null ? mSelectedSpinnerValues.get(1).toString() : null;
        mUpazila = mSelectedSpinnerValues.get(2) != null ? mSelectedSpinnerValues.get(2).toString() : null;

        // Text is required only when any location is missing: division set, district null and text
        // "ab" fails the length check, while all three set with empty text passes. A list shorter
        // than three throws in get and lands in the catch below.
        if (mDivision == null || mDistrict == null || mUpazila == null) {
            if (TextUtils.isEmpty(s)) {
                searchET.setError("Please write medicine or shop name");
                return;
            }
            if (s.length() < 3) {
                searchET.setError("Please write at least three character");
                return;
            }
        }
        } catch (Exception e) {
            Toast.makeText(getContext(),"Sorry something went wrong. Please try again",Toast.LENGTH_SHORT).show();
            return;
        }

        Fragment fragment = new ShopsFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones ShopsFragment.initialize reads.
        bundle.putString("search",s);
        bundle.putString("mDivision",mDivision);
        bundle.putString("mDistrict",mDistrict);
        bundle.putString("mUpazila",mUpazila);
        fragment.setArguments(bundle);

        if (fragment != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Replaces whatever the container holds; with no addToBackStack, back does not restore
            // this search screen.
            ft.replace(R.id.container, fragment, fragment.getTag());
            ft.commit();
        }
    }

    @Override
    public void SearchSuccess() {
        Toast.makeText(getContext(),"SearchSuccess",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SearchFailed() {
        Toast.makeText(getContext(),"SearchFailed",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSpinners() {
        generalHelper.setSpinners(mDivisionSpinner, mDistrictSpinner, mUpazilaSpinner);
    }

    @Override
    public Context getCotext() {
        return getContext();
    }

    @Override
    public void getDivision() {
        // The presenter was built with this view, so its results return via setSpinners and the
        // progress methods.
        userPresenter.getDivision();
    }

    @Override
    public void startProgress() {
        generalHelper.startProgress();
    }

    @Override
    public void endProgress() {
        generalHelper.endProgress();
    }
}
