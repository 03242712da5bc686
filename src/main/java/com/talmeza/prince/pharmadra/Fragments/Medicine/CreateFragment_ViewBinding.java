/*
 * Wires the create form's views to CreateFragment's fields and its save button to saveMedicine,
 * and undoes that wiring in unbind.
 */
package com.talmeza.prince.pharmadra.Fragments.Medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class CreateFragment_ViewBinding implements Unbinder {
  private CreateFragment target;

  private View btnSave;

  @UiThread
  public CreateFragment_ViewBinding(final CreateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another class, so layout and fields must stay in step.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameET'", EditText.class);
    target.strengthET = Utils.findRequiredViewAsType(source, R.id.et_strength, "field 'strengthET'", EditText.class);
    target.companyET = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'companyET'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveMedicine'");
    btnSave = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables, so a quick
    // double tap calls saveMedicine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveMedicine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFragment target = this.target;
    // A second unbind is an error; target is nulled first so that later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.strengthET = null;
    target.companyET = null;
    target.spinner = null;

    // Removing the listener drops its reference to the fragment along with the button view.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
