/*
 * Drives three cascading area spinners (division, district, thana) from the division tree held in
 * UserPresenterImpl.DIVISIONS, and remembers the ids chosen. Each list starts with a prompt at
 * position 0, so a selected position p maps to item p - 1 of the backing list, and position 0 is
 * ignored. Picking a division rebuilds the district spinner and empties the thana spinner, and
 * picking a district rebuilds the thana spinner. Each rebuild installs a new listener that
 * captures that level's list and the ids above it. getSpinnerValues returns the three stored ids,
 * which stay null for levels not yet chosen.
 */
package com.talmeza.prince.pharmadra.Utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.talmeza.prince.pharmadra.Model.Area.District;
import com.talmeza.prince.pharmadra.Model.Area.Division;
import com.talmeza.prince.pharmadra.Model.Area.Upazila;
import com.talmeza.prince.pharmadra.Model.UserPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class SpinnerHelper {
    private static final String TAG = "SpinnerHelper";
    private Context mContext;
    private Spinner mDivisionSpinner, mDistrictSpinner, mUpazilaSpinner;
    /**
     * Chosen ids kept as strings; null means that level has not been picked since its parent last
     * changed.
     */
    private String mDivision, mDistrict, mUpazila;

    /**
     * Package-private, so only classes in Utils can build it. The district and thana spinners get
     * prompt-only lists at once, while the division spinner stays empty until setDivisionSpinner
     * is called.
     */
    SpinnerHelper(Context context, Spinner divisionSpinner,
                  Spinner districtSpinner, Spinner upazilaSpinner) {
        mContext = context;
        mDivisionSpinner = divisionSpinner;
        mDistrictSpinner = districtSpinner;
        mUpazilaSpinner = upazilaSpinner;

        setInitialSpinnerData();
    }

    private void setInitialSpinnerData() {
        Log.d(TAG, "setInitialSpinnerData: ");

        List<String> list = new ArrayList<>();
        list.add("Select District");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDistrictSpinner.setAdapter(dataAdapter);

        List<String> list1 = new ArrayList<>();
        list1.add("Select Thana");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, list1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUpazilaSpinner.setAdapter(dataAdapter1);
    }

    public void setDivisionSpinner() {
        // Reads the shared static list, so DIVISIONS must be filled before this runs, and the
        // listener keeps this same reference to map positions back to divisions.
        final List<Division> mDivisionList = UserPresenterImpl.DIVISIONS;

        Log.d(TAG, "setDivisionSpinner: " + mDivisionList.size());

        List<String> list = new ArrayList<>();
        list.add("Select Division");
        String divisionName;

        for (int i = 0; i < mDivisionList.size(); i++) {
            divisionName = mDivisionList.get(i).getName();
            list.add(divisionName);
            Log.d(TAG, "Division " + divisionName);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDivisionSpinner.setAdapter(dataAdapter);
        // Setting an adapter can make Android report a selection of position 0 during layout, and
        // the position check keeps that prompt from being treated as a division.
        mDivisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Example: with divisions A and B the list is prompt, A, B, so picking
                    // position 2 reads mDivisionList.get(1), which is B.
                    String divisionId = String.valueOf(mDivisionList.get(position - 1).getId());
                    String divisionSlected = parent.getItemAtPosition(position).toString();
                    List<District> districtLists = mDivisionList.get(position - 1).getDistrict();
                    // The district list is rebuilt, and district and thana are cleared, for every
                    // division picked, also one without districts.
                    setDistrictSpinner(districtLists, divisionId);
                    mDivision = divisionId;
                    mDistrict = null;
                    mUpazila = null;
                    Toast.makeText(mContext, divisionSlected + " Selected",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * divisionId is captured by the new listeners so that a later thana pick can store the
     * division id together with its own.
     */
    private void setDistrictSpinner(final List<District> districtLists, final String divisionId) {
        List<String> list = new ArrayList<>();
        list.add("Select District");
        String districtName;

        for (int i = 0; i < districtLists.size(); i++) {
            districtName = districtLists.get(i).getName();
            list.add(districtName);
            Log.d(TAG, "District " + districtName);

        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDistrictSpinner.setAdapter(dataAdapter);
        // The thanas of the previous division's district are gone until a district is picked.
        setUpazilaSpinner(new ArrayList<Upazila>(), null, divisionId);

        // The listener is replaced on every rebuild so that it indexes the current districtLists,
        // not the previous division's districts.
        mDistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Same offset as divisions: position 1 is districtLists.get(0).
                    String districtId = String.valueOf(districtLists.get(position - 1).getId());
                    String districtSelected = parent.getItemAtPosition(position).toString();
                    Toast.makeText(mContext, districtSelected + " Selected",
                            Toast.LENGTH_SHORT).show();

                    List<Upazila> upazilas = districtLists.get(position - 1).getUpazila();
                    // The thana list is replaced, and the stored thana cleared, for every district
                    // picked, also one without thanas.
                    setUpazilaSpinner(upazilas, districtId, divisionId);
                    mDistrict = districtId;
                    mUpazila = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * districtId is null when setDistrictSpinner calls this to empty the list. Only the prompt is
     * shown then, so no listener call can store that null id.
     */
    private void setUpazilaSpinner(final List<Upazila> upazilas, final String districtId,
                                   final String divisionId) {
        List<String> list = new ArrayList<>();
        list.add("Select Thana");
        String upazilaName;
        for (int i = 0; i < upazilas.size(); i++) {
            upazilaName = upazilas.get(i).getName();
            list.add(upazilaName);
            Log.d(TAG, "Upazila " + upazilaName);

        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUpazilaSpinner.setAdapter(dataAdapter);

        // The listener keeps the upazilas list and both parent ids it was built with.
        mUpazilaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position != 0) {
                    String upazilaId = String.valueOf(upazilas.get(position - 1).getId());

                    String upazilaSlected = parent.getItemAtPosition(position).toString();

                    Toast.makeText(mContext, upazilaSlected + " Selected",
                            Toast.LENGTH_SHORT).show();

                    // All three ids are written here, not just the thana, so the stored triple
                    // comes from the one listener that holds the matching division and district.
                    mDivision = divisionId;
                    mDistrict = districtId;
                    mUpazila = upazilaId;

                    Log.d(TAG, "onItemSelected: Upazila id " + upazilaId + " District id "
                            + districtId + " Division id " + divisionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns a fresh raw list of exactly three entries (division, district and thana id) in that
     * order. Unchosen levels appear as null rather than being dropped, so callers can rely on
     * index positions.
     */
    public ArrayList getSpinnerValues() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(mDivision);
        arrayList.add(mDistrict);
        arrayList.add(mUpazila);

        return arrayList;
    }
}
