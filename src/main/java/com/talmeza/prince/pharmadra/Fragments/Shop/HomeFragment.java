/*
 * Home screen of a logged-in shop. It reads the shop id and name saved in the UserData
 * preferences, shows the name, and fills one RecyclerView with either a QuestionAdapter or a
 * MedicineAdapter. initialize asks the presenter for questions first, and the presenter answers
 * through setQuestionRecyclerView and isQuestionExits. Only a false status leads to the medicine
 * list, which is taken from the static mMedicines cache or fetched anew. The floating buttons and
 * the options menu open other fragments through GeneralHelper, and logout wipes the saved user
 * data and the cache.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeza.prince.pharmadra.Adapter.MedicineAdapter;
import com.talmeza.prince.pharmadra.Adapter.QuestionAdapter;
import com.talmeza.prince.pharmadra.Fragments.Medicine.CreateFragment;
import com.talmeza.prince.pharmadra.Fragments.Notification.NotificationFragment;
import com.talmeza.prince.pharmadra.Model.HomePresenterImpl;
import com.talmeza.prince.pharmadra.Model.Medicine.Datum;
import com.talmeza.prince.pharmadra.Model.Question.Question;
import com.talmeza.prince.pharmadra.Presenter.HomePresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.HomeView;

import java.util.List;

public class HomeFragment extends Fragment implements HomeView {

    private static final String TAG = "HomeFragment";
    /**
     * Name and key of a separate preference file that LoginFragment checks on start-up to decide
     * whether to open NotificationFragment.
     */
    public static final String NotificationPref = "NotificatoinData" ;
    public static final String Notification = "Notification";
    private SharedPreferences sharedpreferences;
    private GeneralHelper generalHelper;

    private HomePresenter homePresenter;
    /**
     * Static, so the shop id and the medicine list outlive this instance and are shared by every
     * HomeFragment; isQuestionExits reuses mMedicines instead of asking the presenter again.
     */
    public static String mShopId;
    public static List<Datum> mMedicines;
    private boolean isQuestionExits;

    @BindView(R.id.recycleview_medicine)
    RecyclerView mRecyclerView;
    /**
     * One adapter slot serves both lists: whichever of setRecyclerView or setQuestionRecyclerView
     * ran last decides what the RecyclerView shows.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.floatingActionButton_create_medicine)
    public FloatingActionButton createMedicineFloatingActionButton;

    @BindView(R.id.floatingActionButton_Notification)
    public FloatingActionButton floatingActionButtonNotification;

    @BindView(R.id.tv_shopName)
    TextView shopNameTV;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, so the settings and logout items would never appear.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);

        initialize();
        return view;
    }

    public void initialize(){

        sharedpreferences = getActivity().getSharedPreferences(LoginFragment.UserPref, Context.MODE_PRIVATE);
        generalHelper = new GeneralHelper(getContext());
        homePresenter = new HomePresenterImpl(this);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        createMedicineFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generalHelper.setFragment(new CreateFragment(), getActivity());
            }
        });

        floatingActionButtonNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               generalHelper.setFragment(new NotificationFragment(), getActivity());
            }
        });

        // The shop id must be read before getQuestions runs, because that call uses it; when no id
        // was saved it is null and getQuestions calls onFailed instead of the presenter.
        mShopId = sharedpreferences.getString(LoginFragment.ShopId, null);
        String ShopName = sharedpreferences.getString(LoginFragment.ShopName, null);
        shopNameTV.setText(ShopName);
        Log.d(TAG, "initialize: "+mShopId+" ShopName "+ShopName);
        getQuestions();

    }

    public void getQuestions(){

        if(mShopId != null) {
            homePresenter.getQuestion(mShopId);
        }else {
            onFailed();
        }
    }


    @Override
    public void setRecyclerView(List<Datum> medicines) {
        mMedicines = medicines;
        mAdapter = new MedicineAdapter(getContext(), medicines);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setQuestionRecyclerView(List<Question> questions) {

        mAdapter = new QuestionAdapter(getContext(), questions, getActivity());
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void isQuestionExits(boolean status) {

        Log.d(TAG, "isQuestionExits: ");
        // A true status leaves the current list alone. With false, the first time, when mMedicines
        // is null, the presenter is asked for the medicines of mShopId; once setRecyclerView has
        // cached a list, the same call shows it with no new request.
        if(!status) {
            Log.d(TAG, "isQuestionExits: status");
            if (mMedicines == null) {
                homePresenter.getMedicines(mShopId);
            } else {
                setRecyclerView(mMedicines);
            }
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void logout(){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Clears the entire UserData file, ShopId and ShopName included, so LoginFragment no
        // longer finds a saved shop id; apply writes to disk in the background.
        editor.clear();
        editor.apply();
        // Dropping the static cache keeps isQuestionExits from showing this shop's medicines to
        // the next shop that logs in.
        mMedicines = null;
        generalHelper.setFragment(new LoginFragment(), getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled items; any other id returns false, which leaves the
        // menu event to other handlers.
        switch (item.getItemId()){

            case R.id.settingsMenu:
                generalHelper.setFragment(new SettingsFragment(), getActivity());
                return true;
            case R.id.logoutMenu:
                logout();
                return true;
                default:
                    return false;
        }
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
