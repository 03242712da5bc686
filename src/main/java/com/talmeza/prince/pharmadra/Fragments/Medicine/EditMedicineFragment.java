/*
 * Reuses the create form to change an existing medicine: the fields, title and chosen dosage form
 * are filled from the fragment's arguments, and saving sends a Medicine with the parsed numeric id
 * to the presenter's updateMedicine. onCreateView binds views and runs initialize, which reads the
 * arguments before asking the presenter for spinner data. setSpinner then installs the category
 * list and preselects the stored type, and its listener overwrites type as the user picks.
 * Progress, result, network and navigation callbacks from the presenter are handed to
 * GeneralHelper.
 */
package com.talmeza.prince.pharmadra.Fragments.Medicine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.LoginFragment;
import com.talmeza.prince.pharmadra.Model.Medicine.Medicine;
import com.talmeza.prince.pharmadra.Model.MedicinePresenterImpl;
import com.talmeza.prince.pharmadra.Presenter.MedicinePresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.View.MedicineView;

import java.util.List;

public class EditMedicineFragment extends Fragment implements MedicineView {
    /**
     * Parsed from the "id" argument; stays 0 when the fragment has no arguments.
     */
    private int id;
    private GeneralHelper generalHelper;
    private MedicinePresenter medicinePresenter;
    @BindView(R.id.et_name)
    public EditText nameET;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.spinner_type)
    public Spinner spinner;
    @BindView(R.id.et_strength)
    public EditText strengthET;
    @BindView(R.id.et_company)
    public EditText companyET;
    @BindView(R.id.btn_save)
    Button saveBtn;
    /**
     * Current dosage form: seeded from the "type" argument and replaced by spinner picks;
     * saveMedicine stops while it is null.
     */
    private String type;
    private SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the create screen; only the title text set in initialize tells the two
        // apart.
        View rootView = inflater.inflate(R.layout.fragment_create, container, false);
        ButterKnife.bind(this, rootView);
        initialize();
        return rootView;
    }

    public void initialize(){
        this.generalHelper = new GeneralHelper(getContext());
        this.medicinePresenter = new MedicinePresenterImpl(this);
        sharedpreferences = getActivity().getSharedPreferences(LoginFragment.UserPref, Context.MODE_PRIVATE);
        Bundle bundle = getArguments();
        // These locals shadow the fields of the same names; only type is copied into its field.
        String type, name, strength, company;
        if(bundle!=null){
            // The "id" argument must be a decimal integer string; a missing or malformed value
            // makes parseInt throw NumberFormatException and the screen fails to open.
            id = Integer.parseInt(bundle.getString("id"));
            type = bundle.getString("type");
            name = bundle.getString("name");
            company = bundle.getString("company");
            strength = bundle.getString("strength");
            // The title changes only when arguments are present, so without them the layout's own
            // title stays.
            titleTV.setText("Update Medicine");
            this.type = type;
            // Null values are skipped, so each field keeps whatever text the layout inflated with.
            if(name!=null){
                this.nameET.setText(name);
            }if(strength!=null){
                this.strengthET.setText(strength);
            }
            if(company!=null){
                this.companyET.setText(company);
            }

        }
        // Called after this.type is set, so setSpinner can preselect the stored type.
        medicinePresenter.setSpinnerData();
    }
    @OnClick(R.id.btn_save)
    public void saveMedicine() {
        String name = nameET.getText().toString();
        String strength = strengthET.getText().toString();
        String company = companyET.getText().toString();
        // Checks run name, company, type in that order and stop at the first failure; strength may
        // be empty.
        if (TextUtils.isEmpty(name)){
            nameET.setError("Can not be empty");
            return;
        }else if (TextUtils.isEmpty(company)){
            companyET.setError("Can not be empty");
            return;
        }else if (this.type==null){
            return;
        }else {
            // Uses the int id constructor, rather than the shop id that the create screen passes.
            Medicine med = new Medicine(id, name, this.type, strength, company);
            medicinePresenter.updateMedicine(med);
        }
    }
    @Override
    public void noDataFound() {

    }

    @Override
    public void setSpinner(List<String> categories) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // The loop counts items up to and including the match, so the index to select is one less.
        // For ["Select", "Tablet", "Syrup"] with type "Tablet", position ends at 2 and index 1 is
        // selected. A type that is not in the list selects the prompt and is kept.
        int position = 0;
        for(String item : categories){
            position++;
            if(item.equals(this.type))
                break;
        }
        spinner.setSelection(categories.contains(this.type) ? position-1 : 0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 never overwrites type, so selecting it keeps the argument value or
                // the last pick.
                if (position!=0){
                    EditMedicineFragment.this.type = parent.getItemAtPosition(position).toString();
                    // Showing selected spinner item
                    Toast.makeText(getContext(), EditMedicineFragment.this.type + " Selected", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                typeSpinnerValue = null;
                Toast.makeText(getContext(), " Please select at least one dosage form", Toast.LENGTH_SHORT).show();
            }
        });

    }
    String typeSpinnerValue;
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
    public void networkFailed() {
        generalHelper.onNetworkConnectionFailed();
    }

    @Override
    public void backToHome() {
        // Leaves the edit screen for HomeFragment through the helper, using the current activity
        // as host.
        generalHelper.setFragment(new HomeFragment(), getActivity());
    }

    @Override
    public ApiService getApiService() {
        return generalHelper.getApiService();
    }
}
