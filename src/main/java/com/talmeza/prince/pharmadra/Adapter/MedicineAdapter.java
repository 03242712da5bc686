/*
 * Shows medicine records in a RecyclerView, one data-bound row each, with a popup menu on each row
 * for deleting or editing. Delete sends the record's id to the API through GeneralHelper, which
 * also shows progress and the outcome, and removes the row locally without waiting for the reply.
 * Edit copies the record's fields into a Bundle and swaps an edit fragment into the hosting
 * activity's container. The list is kept by reference, so a removal here also changes the caller's
 * list.
 */
package com.talmeza.prince.pharmadra.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.talmeza.prince.pharmadra.Fragments.Medicine.EditMedicineFragment;
import com.talmeza.prince.pharmadra.Model.GeneralResponse;
import com.talmeza.prince.pharmadra.Model.Medicine.Datum;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.databinding.RowMedicinesBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.MedicineAdapterViewHolder> {

    private static final String TAG = "MedicineAdapter";
    private List<Datum> mMedicinesList;
    private Context mContext;
    private ApiService apiService;
    /**
     * Built once from the constructor's context and shared by every delete call, which gets the
     * API service, progress display and messages from it.
     */
    private GeneralHelper generalHelper;


    public MedicineAdapter(Context mContext, List<Datum> medicinesList) {
        mMedicinesList = medicinesList;
        this.mContext = mContext;
        generalHelper = new GeneralHelper(mContext);
    }

    @NonNull
    @Override
    public MedicineAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches a RowMedicinesBinding to the root view.
        // onBindViewHolder fetches it back with findBinding, so the holder does not store it.
        RowMedicinesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_medicines, parent, false);
        return new MedicineAdapterViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MedicineAdapterViewHolder holder, final int position) {
        final RowMedicinesBinding binding = DataBindingUtil.findBinding(holder.itemView);
        binding.setMedicine(mMedicinesList.get(position));
        // Applies the new medicine at once, so a recycled row shows this item's values and not
        // those of its previous item.
        binding.executePendingBindings();
        // The listener is replaced on every bind, so it holds the position and binding from this
        // row's latest bind.
        binding.menuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(mContext, binding.menuTV);
                //inflating menu from xml resource
                popup.inflate(R.menu.card_options);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.delete:
                                // The server call is only enqueued here. The row is removed and
                                // the list redrawn before the reply arrives, whatever that reply
                                // turns out to be.
                                deleteMedicine(mMedicinesList.get(position).getId());
                                mMedicinesList.remove(position);
                                notifyDataSetChanged();
                                break;
                            case R.id.edit:
                                update(position);
                                break;
                        }
                        // Returning false reports the click as not consumed by this listener.
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }

        });
    }

    private void deleteMedicine(int id) {
        generalHelper.startProgress();
        generalHelper.getApiService().deleteMedicine(String.valueOf(id)).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                // Any status other than 200 counts as failure, and its status line is logged.
                // Progress is ended on every path, including network failure.
                if (response.code() != 200) {
                    generalHelper.endProgress();
                    generalHelper.onFailed();
                    Log.w(TAG, response.toString());
                    return;
                }
                // On a 200 reply, the body's success flag decides between the success and the
                // failure message.
                if (response.body().getSuccess()) {
                    generalHelper.onSuccess();
                } else {
                    generalHelper.onFailed();
                }
                generalHelper.endProgress();
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                generalHelper.onNetworkConnectionFailed();
                generalHelper.endProgress();
            }
        });
    }

    private void update(int position) {
        // Each field is read from the same list entry. Id and strength are turned into text with
        // String.valueOf because every argument goes into the Bundle as a String.
        int id = mMedicinesList.get(position).getId();
        Log.d(TAG, "update: " + id);
        String name = mMedicinesList.get(position).getName();
        String company = mMedicinesList.get(position).getCompany();
        String type = mMedicinesList.get(position).getType();
        String strength = String.valueOf(mMedicinesList.get(position).getStrength());
        // This cast works only when the adapter was given an AppCompatActivity as its context; any
        // other context throws ClassCastException here.
        FragmentManager fragManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
        Fragment editMedicineFragment = new EditMedicineFragment();
        Bundle args = new Bundle();
        args.putString("id", String.valueOf(id));
        args.putString("name", name);
        args.putString("company", company);
        args.putString("type", type);
        args.putString("strength", strength);
        editMedicineFragment.setArguments(args);
        FragmentTransaction trans = fragManager.beginTransaction();
        trans.replace(R.id.container, editMedicineFragment, editMedicineFragment.getTag());
        // Adding the transaction to the back stack lets Back pop the edit fragment and restore
        // what the container showed before.
        trans.addToBackStack(null);
        trans.commit();
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list, so the count drops by one as soon as a row is
        // deleted.
        return mMedicinesList.size();
    }

    public class MedicineAdapterViewHolder extends RecyclerView.ViewHolder {

        public MedicineAdapterViewHolder(View itemView) {
            super(itemView);
        }

    }
}
