/*
 * Binds one notification row layout to a notification Datum, so that its message and creation time
 * appear in two text views. The constructor finds the layout's views and stores them in fields.
 * setNotification stores the item and sets a dirty bit, and executeBindings later copies the
 * item's fields into the views. The dirty bits live in mDirtyFlags, and each read or write of them
 * is guarded by synchronizing on the instance. The static inflate and bind methods build instances
 * either from an inflater or from a view that is already inflated and carries this layout's tag.
 */
package com.talmeza.prince.pharmadra.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmeza.prince.pharmadra.BR;
import com.talmeza.prince.pharmadra.R;

@SuppressWarnings("unchecked")
public class RowNotificationsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // textView6 is looked up by its id and stored at index 3 of the bindings array; the other
        // views fill indexes 0 to 2.
        sViewsWithIds.put(R.id.textView6, 3);
    }

    // views
    @NonNull
    public final android.support.v7.widget.CardView cardviewNotification;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMessage;
    // variables
    @Nullable
    private com.talmeza.prince.pharmadra.Model.Notification.Datum mNotification;

    public RowNotificationsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree into an array of 4 slots: 0 is the root card, 1 is the
        // message, 2 is the date and 3 is textView6.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardviewNotification = (android.support.v7.widget.CardView) bindings[0];
        // The tags used to locate these views are cleared once the views are mapped.
        this.cardviewNotification.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[3];
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[1];
        this.tvMessage.setTag(null);
        setRootTag(root);
        // This queues a first pass, so the views show the current notification even if
        // setNotification is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L falls inside the 0x3L mask, so the next pass refreshes both text views even
            // when no notification has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Notification is handled; any other id returns false so the caller knows the
        // variable was not taken.
        if (BR.Notification == variableId) {
            setNotification((com.talmeza.prince.pharmadra.Model.Notification.Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable com.talmeza.prince.pharmadra.Model.Notification.Datum Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // The OR keeps a bit that is already pending, such as 0x2L from invalidateAll, giving
            // 0x3L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Notification);
        super.requestRebind();
    }
    @Nullable
    public com.talmeza.prince.pharmadra.Model.Notification.Datum getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so a Datum that changes after it is set does not trigger a
        // rebind; setNotification must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setNotification that arrives
            // during this pass sets new bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationMessage = null;
        com.talmeza.prince.pharmadra.Model.Notification.Datum notification = mNotification;
        java.lang.String notificationCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When notification is null, both strings stay null and the two views receive null
                // text.
                if (notification != null) {
                    // read notification.message
                    notificationMessage = notification.getMessage();
                    // read notification.createdAt
                    notificationCreatedAt = notification.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, notificationCreatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, notificationMessage);
        }
    }

    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_notifications, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.row_notifications, null, false), bindingComponent);
    }

    @NonNull
    public static RowNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other view throws instead of
        // being mapped into the wrong slots.
        if (!"layout/row_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowNotificationsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
