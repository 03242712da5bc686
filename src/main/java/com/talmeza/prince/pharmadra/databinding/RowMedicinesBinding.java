/*
 * Binds the row_medicines card to one medicine Datum and writes its type, company, strength and
 * name into four TextViews. setMedicine sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under a lock and rewrites all four views when either
 * bit is set. inflate or bind builds the binding, with bind checking the root tag first, and the
 * constructor maps the views into fields and invalidates. The menuTV and numbered TextViews are
 * exposed but not written here.
 */
package com.talmeza.prince.pharmadra.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.BR;
import com.talmeza.prince.pharmadra.Model.Medicine.Datum;
import com.talmeza.prince.pharmadra.R;

public class RowMedicinesBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine id-only views take slots 5 to 13. Slot 0 is the root card and slots 1 to 4 are the
        // bound TextViews, which makes the 14-slot array below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView47, 5);
        sViewsWithIds.put(R.id.textView48, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.textView7, 8);
        sViewsWithIds.put(R.id.textView27, 9);
        sViewsWithIds.put(R.id.textView31, 10);
        sViewsWithIds.put(R.id.textView32, 11);
        sViewsWithIds.put(R.id.textView33, 12);
        sViewsWithIds.put(R.id.menuTV, 13);
    }
    // views
    @NonNull
    public final CardView cardviewMedicines;
    @NonNull
    public final TextView menuTV;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvLicense;
    @NonNull
    public final TextView tvMessage;
    // variables
    @Nullable
    private Datum mMedicine;

    public RowMedicinesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: tvDescription 1, tvLicense 2, tvMessage 3, tvDate 4. menuTV comes from
        // sViewsWithIds at 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cardviewMedicines = (CardView) bindings[0];
        // Bound views were tagged so that mapBindings could find them, and each tag is cleared
        // once captured.
        this.cardviewMedicines.setTag(null);
        this.menuTV = (TextView) bindings[13];
        this.textView27 = (TextView) bindings[9];
        this.textView31 = (TextView) bindings[10];
        this.textView32 = (TextView) bindings[11];
        this.textView33 = (TextView) bindings[12];
        this.textView47 = (TextView) bindings[5];
        this.textView48 = (TextView) bindings[6];
        this.textView6 = (TextView) bindings[7];
        this.textView7 = (TextView) bindings[8];
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvDescription = (TextView) bindings[1];
        this.tvDescription.setTag(null);
        this.tvLicense = (TextView) bindings[2];
        this.tvLicense.setTag(null);
        this.tvMessage = (TextView) bindings[3];
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Forces the first pass, which writes all four views, with null text when no medicine is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because executeBindings handles either bit the
                // same, so a full rebind covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags. There are no included layouts, since
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the medicine variable returns false.
        if (BR.medicine == variableId) {
            setMedicine((Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicine(@Nullable Datum medicine) {
        this.mMedicine = medicine;
        synchronized(this) {
            // Example: after construction the flags are 0x2. Setting a medicine makes them 0x3,
            // and one pass writes the four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicine);
        super.requestRebind();
    }
    @Nullable
    public Datum getMedicine() {
        return mMedicine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setMedicine during the pass sets a
        // new bit and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strength is held as Object because getStrength's value is cast to CharSequence only when
        // it is written to tvLicense.
        java.lang.Object medicineStrength = null;
        com.talmeza.prince.pharmadra.Model.Medicine.Datum medicine = mMedicine;
        java.lang.String medicineType = null;
        java.lang.String medicineCompany = null;
        java.lang.String medicineName = null;

        // Either bit (mask 0x3) triggers the reads. A null medicine leaves all four values null,
        // which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (medicine != null) {
                    // read Medicine.strength
                    medicineStrength = medicine.getStrength();
                    // read Medicine.type
                    medicineType = medicine.getType();
                    // read Medicine.company
                    medicineCompany = medicine.getCompany();
                    // read Medicine.name
                    medicineName = medicine.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvDate gets the type, tvDescription the company, tvLicense the strength and
            // tvMessage the name. The strength must be null or a CharSequence, or the cast throws
            // ClassCastException.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, medicineType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, medicineCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicense, (CharSequence) medicineStrength);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, medicineName);
        }
    }

    @NonNull
    public static RowMedicinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMedicinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil, so the parent's layout params and the attach flag are honoured.
        return DataBindingUtil.inflate(inflater, R.layout.row_medicines, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMedicinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the row is returned unattached.
        return bind(inflater.inflate(R.layout.row_medicines, null, false), bindingComponent);
    }

    @NonNull
    public static RowMedicinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMedicinesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the row_medicines layout tag is accepted; any other view, including
        // an untagged one, throws.
        if (!"layout/row_medicines_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowMedicinesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicine
        flag 1 (0x2L): null
    flag mapping end*/
}
