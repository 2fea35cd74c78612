/*
 * Shows installed apps in a list, each with a green or gray dot, and lets the user toggle one app
 * or all of them. Every change goes through refreshSelection. It collects the package names of
 * entries that are switched off, hands them to ProxyAppsSaver.setSelectedPackages and updates
 * ProxyAppHelper.notSelectedCount. The whole list is then redrawn and the ProxyChangeListener is
 * told. setApps fills the list, with user apps placed before system apps.
 */
package com.teltatix.net.common.appproxy;

import com.teltatix.net.common.bean.LocalAppInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppAdapter extends RecyclerView.Adapter<ProxyAppAdapter.ProxyAppViewHolder> {
    private List<LocalAppInfo> items = new ArrayList<>();
    private Context context;
    private ProxyChangeListener listener;

    ProxyAppAdapter(Context context) {
        this.context = context;
    }


    /**
     * Green marks a selected entry and gray an unselected one.
     */
    private void updateDot(ProxyAppViewHolder holder, final Boolean state) {
        if (state) {
            holder.dotView.setBackgroundResource(com.teltatix.net.common.R.drawable.bg_green_dot);
        } else {
            holder.dotView.setBackgroundResource(com.teltatix.net.common.R.drawable.bg_gray_dot);
        }
    }

    /**
     * Returns null only when the list is empty; an index past the end still throws.
     */
    private LocalAppInfo getItem(int i) {
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(i);
    }

    private void refreshSelection(LocalAppInfo item) {
        // Holding the list's lock keeps the copy, the count and the saved package list consistent.
        // Matching is by mUid, so every entry sharing the clicked entry's uid takes its new state.
        // A null item, as passed by selectAll, copies nothing and only recomputes.
        synchronized (items) {
            // collects the package names of all entries that are switched off
            List<String> selectedList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                LocalAppInfo value = items.get(i);
                if (item != null && item.mUid == value.mUid) {
                    value.isSelect = item.isSelect;
                }
                if (!value.isSelect && !TextUtils.isEmpty(value.mAppPkg)) {
                    selectedList.add(value.mAppPkg);
                }
            }
            // For example, with appCount 40 and 3 apps switched off, notSelectedCount becomes 37.
            // Entries with an empty package name are never counted as off.
            ProxyAppHelper.notSelectedCount = ProxyAppHelper.appCount - selectedList.size();
            ProxyAppsSaver.setSelectedPackages(selectedList);

        }
    }

    @NonNull
    @Override
    public ProxyAppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(com.teltatix.net.common.R.layout.proxy_app_item, viewGroup, false);
        return new ProxyAppViewHolder(view);
    }

    /**
     * The flags are set before refreshSelection(null), so the saved package list reflects the new
     * state of every entry.
     */
    public void selectAll(boolean state) {
        for (LocalAppInfo item : items) {
            item.isSelect = state;
        }
        refreshSelection(null);
        this.notifyDataSetChanged();
        if (listener != null) {
            listener.onProxyChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ProxyAppViewHolder holder, int i) {
        // A NullPointerException while binding is printed and swallowed, which can leave the
        // holder partly bound.
        try {
            final LocalAppInfo item = getItem(i);
            if (item == null) {
                return;
            }
            holder.iconView.setImageDrawable(item.mAppIcon);
            holder.nameView.setText(item.mName);
            updateDot(holder, item.isSelect);
            // The click handler captures the item bound at this moment. It flips that item's flag
            // and redraws the whole list, because other entries with the same uid may change too.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isSelect = !item.isSelect;
                    refreshSelection(item);
                    ProxyAppAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onProxyChanged();
                    }
                }
            });
            holder.itemView.setTag(item);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setListener(ProxyChangeListener listener) {
        this.listener = listener;
    }

    public void setApps(List<LocalAppInfo> systemAppItems, List<LocalAppInfo> userAppItems) {
        // Clearing first means each call replaces the list rather than appending to it.
        items.clear();
        items.addAll(userAppItems);
        items.addAll(systemAppItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Looks up the icon, name and dot views once so that binding does not search the layout again.
     */
    class ProxyAppViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private View dotView;

        ProxyAppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(com.teltatix.net.common.R.id.app_proxy_app_icon_iv);
            nameView = itemView.findViewById(com.teltatix.net.common.R.id.app_proxy_app_name_tv);
            dotView = itemView.findViewById(com.teltatix.net.common.R.id.app_proxy_switch_dot);
        }
    }
}
