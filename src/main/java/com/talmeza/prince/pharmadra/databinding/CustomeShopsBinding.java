/*
 * Binds the custome_shops card to one search Datum and copies eight of its string properties into
 * TextViews. setShop sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and
 * clears the bits under a lock, then rewrites all eight views together whenever either bit is set.
 * inflate and bind create the binding, with bind first checking the root tag. The constructor
 * fills every view field from mapBindings and then invalidates, so the first pass always runs. The
 * call button and the numbered TextViews are only exposed as fields and are never written here.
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
import android.widget.Button;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.BR;
import com.talmeza.prince.pharmadra.Model.Search.Datum;
import com.talmeza.prince.pharmadra.R;

public class CustomeShopsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eighteen id-only views take slots 9 to 26. Slots 1 to 8 hold the expression-bound
        // TextViews and slot 0 holds the root card, which gives the 27-slot array used in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView49, 9);
        sViewsWithIds.put(R.id.textView47, 10);
        sViewsWithIds.put(R.id.textView46, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.textView7, 13);
        sViewsWithIds.put(R.id.textView8, 14);
        sViewsWithIds.put(R.id.textView12, 15);
        sViewsWithIds.put(R.id.textView27, 16);
        sViewsWithIds.put(R.id.textView31, 17);
        sViewsWithIds.put(R.id.textView33, 18);
        sViewsWithIds.put(R.id.tv_expenseBy, 19);
        sViewsWithIds.put(R.id.textView39, 20);
        sViewsWithIds.put(R.id.textView42, 21);
        sViewsWithIds.put(R.id.textView43, 22);
        sViewsWithIds.put(R.id.textView20, 23);
        sViewsWithIds.put(R.id.textView45, 24);
        sViewsWithIds.put(R.id.callBtn, 25);
        sViewsWithIds.put(R.id.tv_modelShop, 26);
    }
    // views
    @NonNull
    public final Button callBtn;
    @NonNull
    public final CardView cardviewShops;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView49;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDistrict;
    @NonNull
    public final TextView tvDivision;
    @NonNull
    public final TextView tvExpenseBy;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvModelShop;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUpazila;
    // variables
    @Nullable
    private Datum mShop;

    public CustomeShopsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot layout: tvDescription is 1, tvMessage 2, tvDate 3, tvDivision 4, tvAddress 5,
        // tvDistrict 6, tvUpazila 7 and tvPhone 8. callBtn sits at 25, taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.callBtn = (Button) bindings[25];
        this.cardviewShops = (CardView) bindings[0];
        // Bound views had layout tags so that mapBindings could find them, and each tag is cleared
        // once the view is captured.
        this.cardviewShops.setTag(null);
        this.textView12 = (TextView) bindings[15];
        this.textView20 = (TextView) bindings[23];
        this.textView27 = (TextView) bindings[16];
        this.textView31 = (TextView) bindings[17];
        this.textView33 = (TextView) bindings[18];
        this.textView39 = (TextView) bindings[20];
        this.textView42 = (TextView) bindings[21];
        this.textView43 = (TextView) bindings[22];
        this.textView45 = (TextView) bindings[24];
        this.textView46 = (TextView) bindings[11];
        this.textView47 = (TextView) bindings[10];
        this.textView49 = (TextView) bindings[9];
        this.textView6 = (TextView) bindings[12];
        this.textView7 = (TextView) bindings[13];
        this.textView8 = (TextView) bindings[14];
        this.tvAddress = (TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvDescription = (TextView) bindings[1];
        this.tvDescription.setTag(null);
        this.tvDistrict = (TextView) bindings[6];
        this.tvDistrict.setTag(null);
        this.tvDivision = (TextView) bindings[4];
        this.tvDivision.setTag(null);
        // tvExpenseBy and tvModelShop have ids but no expressions, so they get no setTag call and
        // executeBindings never writes their text.
        this.tvExpenseBy = (TextView) bindings[19];
        this.tvMessage = (TextView) bindings[2];
        this.tvMessage.setTag(null);
        this.tvModelShop = (TextView) bindings[26];
        this.tvPhone = (TextView) bindings[8];
        this.tvPhone.setTag(null);
        this.tvUpazila = (TextView) bindings[7];
        this.tvUpazila.setTag(null);
        setRootTag(root);
        // Forces the first pass, so every bound view is written, with null text if setShop is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since executeBindings reacts to either bit alike,
                // so a full rebind covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags. No included layouts exist, since
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the shop variable returns false.
        if (BR.shop == variableId) {
            setShop((Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@Nullable Datum Shop) {
        this.mShop = Shop;
        synchronized(this) {
            // Example: after construction the flags are 0x2. This makes them 0x3, and the next
            // pass writes the eight views once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }
    @Nullable
    public Datum getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the constructor, so no field change ever needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared inside the lock, so a setShop arriving during the
        // pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopAddress = null;
        java.lang.String shopName = null;
        java.lang.String shopDescription = null;
        java.lang.String shopDistrictName = null;
        java.lang.String shopDivisionName = null;
        java.lang.String shopId = null;
        com.talmeza.prince.pharmadra.Model.Search.Datum shop = mShop;
        java.lang.String shopPhone = null;
        java.lang.String shopUpazilaName = null;

        // Mask 0x3 catches either bit. With shop null all eight strings stay null and every bound
        // view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shop != null) {
                    // read Shop.address
                    shopAddress = shop.getAddress();
                    // read Shop.name
                    shopName = shop.getName();
                    // read Shop.description
                    shopDescription = shop.getDescription();
                    // read Shop.districtName
                    shopDistrictName = shop.getDistrictName();
                    // read Shop.divisionName
                    shopDivisionName = shop.getDivisionName();
                    // read Shop.id
                    shopId = shop.getId();
                    // read Shop.phone
                    shopPhone = shop.getPhone();
                    // read Shop.upazilaName
                    shopUpazilaName = shop.getUpazilaName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Keep this pairing in mind when editing the layout: tvDate receives the shop name and
            // tvMessage the shop id (a String here), while the other six views get the property
            // their name suggests.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, shopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, shopDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistrict, shopDistrictName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDivision, shopDivisionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, shopId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, shopPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpazila, shopUpazilaName);
        }
    }

    @NonNull
    public static CustomeShopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomeShopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the parent's layout params and the attach flag apply.
        return DataBindingUtil.inflate(inflater, R.layout.custome_shops, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomeShopsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomeShopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the result is not attached.
        return bind(inflater.inflate(R.layout.custome_shops, null, false), bindingComponent);
    }

    @NonNull
    public static CustomeShopsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomeShopsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the custome_shops layout tag is accepted; any other view, including
        // an untagged one, throws.
        if (!"layout/custome_shops_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomeShopsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Shop
        flag 1 (0x2L): null
    flag mapping end*/
}
