/*
 * Binds ShopsFragment's RecyclerView field to its layout view, throwing if the id is absent or has
 * another type, and clears the field on unbind.
 */
package com.talmeza.prince.pharmadra.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class ShopsFragment_ViewBinding implements Unbinder {
  private ShopsFragment target;

  @UiThread
  public ShopsFragment_ViewBinding(ShopsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shops, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
