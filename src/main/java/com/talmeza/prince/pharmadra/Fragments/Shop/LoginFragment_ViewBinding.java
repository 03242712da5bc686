/*
 * Binds LoginFragment's usernameET, passwordET and addTV by id, and attaches click listeners that
 * call registerFragment and login. References to the two buttons are kept so that unbind can
 * detach those listeners. unbind also nulls the three fields and clears target, and it throws
 * IllegalStateException if called twice.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View btnRegister;

  private View btnLogin;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.usernameET = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordET'", EditText.class);
    target.addTV = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'addTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'registerFragment'");
    btnRegister = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has run its reset, so
    // a fast double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameET = null;
    target.passwordET = null;
    target.addTV = null;

    btnRegister.setOnClickListener(null);
    btnRegister = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
  }
}
