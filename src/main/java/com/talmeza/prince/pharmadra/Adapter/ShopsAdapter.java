/*
 * Lists shops from a search result in a RecyclerView, one data-bound card each. It shows a marker
 * on model shops and gives each card a call button. The button opens the phone dialer with the
 * shop's number filled in, and the user places the call from there.
 */
package com.talmeza.prince.pharmadra.Adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmeza.prince.pharmadra.Model.Search.Datum;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.databinding.CustomeShopsBinding;

import java.util.List;

public class ShopsAdapter extends RecyclerView.Adapter<ShopsAdapter.ShopsAdapterViewHolder> {

    private static final String TAG = "ShopsAdapter";
    private List<Datum> mShopsList;
    private Context mContext;
    private ApiService apiService;
    private GeneralHelper generalHelper;


    public ShopsAdapter(Context mContext, List<Datum> mShopsList) {
        this.mShopsList = mShopsList;
        this.mContext = mContext;
        generalHelper = new GeneralHelper(mContext);
    }

    @NonNull
    @Override
    public ShopsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomeShopsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.custome_shops, parent, false);
        return new ShopsAdapterViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ShopsAdapterViewHolder holder, final int position) {
        final CustomeShopsBinding binding = DataBindingUtil.findBinding(holder.itemView);
        binding.setShop(mShopsList.get(position));
        binding.executePendingBindings();
        // A shop counts as a model shop when its flag equals the string "1". Both branches set
        // visibility because recycled rows keep the last value. getModelShop must not return null,
        // because equals is called on its result.
        if (mShopsList.get(position).getModelShop().equals("1"))
            binding.tvModelShop.setVisibility(View.VISIBLE);
        else
            binding.tvModelShop.setVisibility(View.GONE);
        binding.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL with a tel: URI only fills in the dialer. The phone number is read
                // from the list at click time, using the position captured when the row was bound.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mShopsList.get(position).getPhone()));
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                // The dialer is started from the clicked view's context.
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShopsList.size();
    }

    public class ShopsAdapterViewHolder extends RecyclerView.ViewHolder {

        public ShopsAdapterViewHolder(View itemView) {
            super(itemView);
        }

    }
}
