/*
 * Shows notification records in a RecyclerView, one data-bound card per row, and gives the card at
 * position 0 a distinct background colour. Rows are inflated through DataBindingUtil, so each bind
 * fetches the binding attached to the row's root instead of keeping it in the holder.
 */
package com.talmeza.prince.pharmadra.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmeza.prince.pharmadra.Model.Notification.Datum;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.databinding.RowNotificationsBinding;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationAdapterViewHolder> {
    private static final String TAG = "NotificationAdapter";
    private List<Datum> mNotificationList;
    private Context context;

    public NotificationAdapter(List<Datum> mNotificationList, Context context) {
        this.mNotificationList = mNotificationList;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowNotificationsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_notifications, parent, false);
        return new NotificationAdapterViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapterViewHolder holder, final int position) {
        // findBinding finds the binding because onCreateViewHolder inflated the row through
        // DataBindingUtil, which attaches the binding to the root.
        RowNotificationsBinding binding = DataBindingUtil.findBinding(holder.itemView);
        //Set background color of the first item; a recycled view gets the card's own colour back
        if (position == 0) {
            try {
                // Any exception from the colour lookup is caught and dropped, and the card keeps
                // its current colour.
                binding.cardviewNotification.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorLightBlue));
            } catch (Exception e) {
            }
        } else {
            binding.cardviewNotification.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardview_light_background));
        }
        //bind
        binding.setNotification(mNotificationList.get(position));
        // Evaluates the binding now, so the row shows this notification before it is laid out
        // rather than a frame later.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    public class NotificationAdapterViewHolder extends RecyclerView.ViewHolder {

        public NotificationAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
