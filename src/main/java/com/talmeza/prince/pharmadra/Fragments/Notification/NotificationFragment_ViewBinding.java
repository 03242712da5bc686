/*
 * Finds the fragment's list view in the inflated layout when constructed and drops that reference
 * on unbind; the held target shows whether the binding is still live.
 */
package com.talmeza.prince.pharmadra.Fragments.Notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeza.prince.pharmadra.R;

/**
 * Binds NotificationFragment's mRecyclerView. unbind clears it and may run only once.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycleview_notification or it is not a RecyclerView; the quoted
    // field name goes into that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_notification, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
