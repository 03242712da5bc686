/*
 * Connects the settings layout to a SettingsFragment. The constructor finds each view by id,
 * stores it in the fragment's fields and makes the button call updateShop; unbind clears those
 * fields and the button's listener. The button is the only view that is both stored in the
 * fragment and given a click handler, so it is found once and then cast.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SettingsFragment target;

  private View btnRegister;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    // One lookup serves both the registerBtn field and the click handler, and the description
    // names both, so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'updateShop'");
    // Throws an exception if the view with this id is not a Button.
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", Button.class);
    btnRegister = view;
    // Debouncing drops a repeated click that arrives before the earlier one is handled, so a
    // double tap sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateShop();
      }
    });
    target.shopNameET = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'shopNameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressET'", EditText.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descriptionET'", EditText.class);
    target.licenceET = Utils.findRequiredViewAsType(source, R.id.et_licence, "field 'licenceET'", EditText.class);
    target.modelSwitch = Utils.findRequiredViewAsType(source, R.id.switch_model, "field 'modelSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Calling unbind a second time fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.registerBtn = null;
    target.shopNameET = null;
    target.phoneET = null;
    target.addressET = null;
    target.descriptionET = null;
    target.licenceET = null;
    target.modelSwitch = null;

    // The listener captures the fragment, so it is detached here so the button no longer holds the
    // fragment.
    btnRegister.setOnClickListener(null);
    btnRegister = null;
  }
}
