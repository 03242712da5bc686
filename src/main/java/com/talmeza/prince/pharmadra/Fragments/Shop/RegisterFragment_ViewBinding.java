/*
 * Connects the views of a shop registration layout to the fields of a RegisterFragment and sends
 * the register button's clicks to its registerShop method. The constructor finds each view by id
 * under the given root and writes it into the fragment; unbind undoes that, so it may run only
 * after construction and only once. The button is also kept in a field of this class, because
 * unbind needs it to detach the click listener after the fragment's fields are cleared.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null here means the bindings are
   * already released.
   */
  private RegisterFragment target;

  private View btnRegister;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so a missing view fails at bind time instead of as a later null.
    target.usernameET = Utils.findRequiredViewAsType(source, R.id.usernameET, "field 'usernameET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.shopNameET = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'shopNameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressET'", EditText.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descriptionET'", EditText.class);
    target.licenceET = Utils.findRequiredViewAsType(source, R.id.et_licence, "field 'licenceET'", EditText.class);
    target.mDivisionSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_division, "field 'mDivisionSpinner'", Spinner.class);
    target.mDistrictSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'mDistrictSpinner'", Spinner.class);
    target.mUpazilaSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_upazila, "field 'mUpazilaSpinner'", Spinner.class);
    target.mInsulinSwitch = Utils.findRequiredViewAsType(source, R.id.switch_insulin, "field 'mInsulinSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'registerShop'");
    btnRegister = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls registerShop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameET = null;
    target.passwordET = null;
    target.shopNameET = null;
    target.phoneET = null;
    target.addressET = null;
    target.descriptionET = null;
    target.licenceET = null;
    target.mDivisionSpinner = null;
    target.mDistrictSpinner = null;
    target.mUpazilaSpinner = null;
    target.mInsulinSwitch = null;

    // The anonymous listener captures the fragment, so removing it keeps the button from holding
    // the fragment after unbinding.
    btnRegister.setOnClickListener(null);
    btnRegister = null;
  }
}
