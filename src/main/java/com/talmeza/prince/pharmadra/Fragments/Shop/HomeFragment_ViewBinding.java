/*
 * Connects HomeFragment's four annotated view fields to views in the inflated layout, and
 * disconnects them on unbind. The constructor looks up each view by id in source and casts it to
 * the field's type. ButterKnife's findRequiredViewAsType throws when a view is missing, naming the
 * field in its message. unbind nulls the same four fields and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.talmeza.prince.pharmadra.Fragments.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // These direct assignments work because the fields are package-private and this class is in
    // HomeFragment's package.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_medicine, "field 'mRecyclerView'", RecyclerView.class);
    target.shopNameTV = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'shopNameTV'", TextView.class);
    target.createMedicineFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_create_medicine, "field 'createMedicineFloatingActionButton'", FloatingActionButton.class);
    target.floatingActionButtonNotification = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_Notification, "field 'floatingActionButtonNotification'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.shopNameTV = null;
    target.createMedicineFloatingActionButton = null;
    target.floatingActionButtonNotification = null;
  }
}
