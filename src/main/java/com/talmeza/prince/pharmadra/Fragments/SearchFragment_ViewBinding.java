/*
 * Connects SearchFragment's annotated fields to views in the inflated layout and wires the submit
 * button's clicks to submit, while unbind reverses both. Each lookup requires the view to be
 * present with the stated type and throws otherwise, so layout ids and field types must stay in
 * step. Clicks pass through a debouncing listener, which drops rapid repeat taps.
 */
package com.talmeza.prince.pharmadra.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View btnSubmit;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.mDivisionSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_division, "field 'mDivisionSpinner'", Spinner.class);
    target.mDistrictSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'mDistrictSpinner'", Spinner.class);
    target.mUpazilaSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_upazila, "field 'mUpazilaSpinner'", Spinner.class);
    target.addIV = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'addIV'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    // Debouncing keeps a double tap from running submit twice and committing two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivisionSpinner = null;
    target.mDistrictSpinner = null;
    target.mUpazilaSpinner = null;
    target.addIV = null;
    target.searchET = null;

    // Clearing the listener drops the button's reference to this binding and its fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
