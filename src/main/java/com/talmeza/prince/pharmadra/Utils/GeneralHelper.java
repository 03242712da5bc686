/*
 * Gives a screen one Context-bound object for API access and common UI chores: the ApiService is
 * built once in the constructor, while dialogs, toasts and fragment swaps all use the stored
 * context. Area selection is delegated: setSpinners hands three spinners to a SpinnerHelper, and
 * getSpinnerValues reads that helper's ids, so getSpinnerValues returns null until setSpinners has
 * run.
 */
package com.talmeza.prince.pharmadra.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;

import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Services.RetrofitClient;

import java.util.ArrayList;

public class GeneralHelper {
    private static final String TAG = "GeneralHelper";
    private Context mContext;
    private ApiService apiService;
    private ProgressDialog progress;
    private SpinnerHelper spinnerHelper;
    ArrayList spinnerValues;
    /**
     * Static, so the ad rotation position is shared by all instances and outlives any one helper.
     */
    private static int addId = -1;

    public GeneralHelper(Context context) {
        apiService = RetrofitClient.getRetrofitClient(context).create(ApiService.class);
        mContext = context;
    }

    /**
     * Returns the ad images in turn. addId goes -1→0, 0→1, then 1→2, which wraps to 0.
     */
    public int getNextImage() {
        int id[] = {R.drawable.add_1, R.drawable.add_2};

        addId++;
        if (addId == id.length) addId = 0;

        return id[addId];
    }

    public ApiService getApiService() {
        return apiService;
    }

    public void startProgress() {
        // Each call keeps only its new dialog, and endProgress dismisses just the one held here.
        progress = new ProgressDialog(mContext);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();
    }

    public void endProgress() {
        if (progress != null) progress.dismiss();
    }

    public void setSpinners(Spinner divisionSpinner, Spinner districtSpinner, Spinner upazilaSpinner) {
        spinnerHelper = new SpinnerHelper(mContext, divisionSpinner, districtSpinner, upazilaSpinner);
        spinnerHelper.setDivisionSpinner();
    }

    /**
     * Static and null-tolerant: a null context or no active network gives false, and true needs
     * the active network to report connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected())
                return true;

        }
        return false;
    }

    public ArrayList getSpinnerValues() {
        // Before setSpinners, spinnerHelper is null and the resulting exception is caught to
        // return null. Afterwards the list holds the division, district and thana ids in that
        // order.
        try {
            return spinnerHelper.getSpinnerValues();
        } catch (Exception e) {
            return null;
        }
    }

    public void onSuccess() {
        Toast.makeText(mContext, "Successful", Toast.LENGTH_LONG).show();
    }

    public void onFailed() {
        Toast.makeText(mContext, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
    }

    public void noDataFound() {
        Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show();
    }

    public void onNetworkConnectionFailed() {
        Toast.makeText(mContext, "Could not connect to the server.Please try again",
                Toast.LENGTH_LONG).show();
    }

    public void setFragment(Fragment fragment, FragmentActivity activity) {
        Log.d(TAG, "setFragment: ");
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace first removes every fragment in R.id.container. fragment.getTag() is null
            // for a fragment never added, so the new one may go in untagged.
            transaction.replace(R.id.container, fragment, fragment.getTag());
            transaction.commit();
        }
    }
}
