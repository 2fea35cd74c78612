/*
 * Shows share targets as grid cells, each with an icon and a label from a ShareItem, and passes a
 * tapped item to ShareHelper.shareTo with an invite message and title. setItems replaces the whole
 * list and redraws the grid. Each bind reads the item at its position and attaches a click
 * listener that holds that item.
 */
package com.teltatix.net.common.more.share;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.AppViewHolder> {
    private List<ShareItem> items = new ArrayList<>();
    /**
     * Used to inflate cells and, cast to Activity, as the share host, so it must be an Activity.
     */
    private Context context;

    ShareAppAdapter(Context context) {
        this.context = context;
    }

    private ShareItem getItem(int position) {
        // With a null or empty list there is nothing to bind, so the caller gets null instead of
        // an index error.
        if (items == null || items.size() == 0) {
            return null;
        } else {
            return items.get(position);
        }
    }

    public void setItems(@NonNull List<ShareItem> items) {
        // The list is kept by reference, not copied, so later changes the caller makes show up on
        // the next notify.
        if (null == items) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        try {
            final ShareItem item = getItem(position);
            // A null item ends binding early and leaves the cell's views unchanged.
            if (item == null) return;
            holder.icon.setImageDrawable(item.getIcon());
            holder.label.setText(item.getLabel());
            // The listener is set again on every bind, so a recycled cell shares the item now at
            // its position, not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareHelper.shareTo((Activity)
                                    context, item, null, null,
                            com.teltatix.net.common.R.string.invite_friend_msg,
                            context.getResources()
                                    .getString(com.teltatix.net.common.R.string
                                            .invite_share_title));
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(com.teltatix.net.common.R.layout.invite_channel_grid_item, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView label;

        /**
         * Both child views are looked up once per inflated cell, so binding only sets their
         * content.
         */
        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.teltatix.net.common.R.id.invite_app_iv);
            label = itemView.findViewById(com.teltatix.net.common.R.id.invite_app_tv);

        }
    }
}
