/*
 * Connects the edit form's views, including the title and save button, to EditMedicineFragment's
 * fields, sends save clicks to saveMedicine, and releases all of it in unbind.
 */
package com.talmeza.prince.pharmadra.Fragments.Medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class EditMedicineFragment_ViewBinding implements Unbinder {
  private EditMedicineFragment target;

  private View btnSave;

  @UiThread
  public EditMedicineFragment_ViewBinding(final EditMedicineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from the inflated
    // layout or the view is of another class.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameET'", EditText.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.strengthET = Utils.findRequiredViewAsType(source, R.id.et_strength, "field 'strengthET'", EditText.class);
    target.companyET = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'companyET'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner'", Spinner.class);
    // One lookup serves both the saveBtn field and the click handler; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'saveMedicine'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    btnSave = view;
    // Debouncing ignores taps that come before it re-enables, so a quick double tap triggers a
    // single update.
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
    EditMedicineFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.titleTV = null;
    target.strengthET = null;
    target.companyET = null;
    target.spinner = null;
    target.saveBtn = null;

    // Detaching the listener lets the fragment be released even if the button view lives on.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
