/*
 * Draws the header row of one expandable server group in a Groupie list and turns taps into server
 * choices. The constructor stores a copy of the group marked with serverItemType 1. Groupie hands
 * the owning ExpandableGroup to setExpandableGroup, and bind reads that group's expanded state to
 * set the arrow, background and divider. Tapping the expand button toggles the group, while
 * tapping anywhere else on the row sends a header-level group to the OnServerListener. The row
 * shows as selected only when the last selected group is a type 1 group with the same groupId.
 */
package com.teltatix.net.regions.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltatix.net.common.R;
import com.teltatix.net.common.cloud.ServerSupplement;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.tool.RegionsUtils;
import com.teltatix.net.databinding.LayoutServerListHeaderBinding;
import com.teltatix.net.regions.OnServerListener;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.viewbinding.BindableItem;

import org.jetbrains.annotations.NotNull;

public class ServerHeaderItem extends BindableItem<LayoutServerListHeaderBinding> implements ExpandableItem {

    /**
     * Holds the copy made by generateHeaderServerGroupWrapper, so its serverItemType is always 1
     * whatever the caller's group had.
     */
    private ServerGroup mServerGroup;
    /**
     * Set only through setExpandableGroup; bind dereferences it, so the item must belong to an
     * ExpandableGroup before it is first bound.
     */
    private ExpandableGroup mExpandableGroup;
    private OnServerListener mOnServerListener;

    public ServerHeaderItem(ServerGroup serverGroup, OnServerListener onServerListener) {
        mServerGroup = generateHeaderServerGroupWrapper(serverGroup);
        mOnServerListener = onServerListener;
    }

    @Override
    public int getLayout() {
        return com.teltatix.net.R.layout.layout_server_list_header;
    }

    @NonNull
    @Override
    protected LayoutServerListHeaderBinding initializeViewBinding(@NonNull View view) {
        return LayoutServerListHeaderBinding.bind(view);
    }

    @Override
    public void bind(@NonNull LayoutServerListHeaderBinding viewBinding, int i) {
        // The toggle runs first so that the arrow, background and divider all read the new
        // expanded state and stay in step.
        viewBinding.serverHeaderExpandBtn.setOnClickListener(view -> {
            mExpandableGroup.onToggleExpanded();
            // An expanded group shows the arrow at 0 degrees and a collapsed one turns it to -90.
            viewBinding.serverHeaderExpandBtn.setRotation(mExpandableGroup.isExpanded() ? 0 : -90);
            updateServerHead(viewBinding.getRoot(),mExpandableGroup.isExpanded());
            viewBinding.serverHeaderDivider.setVisibility(mExpandableGroup.isExpanded() ? View.VISIBLE : View.INVISIBLE);
        });
        // Rows are recycled, so every bind sets the background, arrow and divider again from the
        // current state instead of relying on the previous content.
        updateServerHead(viewBinding.getRoot(),mExpandableGroup.isExpanded());
        viewBinding.getRoot().setOnClickListener(v -> {
            // The listener receives a new group built on each tap from the stored copy and its VIP
            // flag, not the stored copy itself.
            ServerGroup serverGroup = ServerSupplement.generateHeaderServerGroup(mServerGroup, mServerGroup.isVipServer());
            mOnServerListener.onClick(serverGroup);
        });
        viewBinding.serverHeaderExpandBtn.setRotation(mExpandableGroup.isExpanded() ? 0 : -90);
        viewBinding.serverHeaderDivider.setVisibility(mExpandableGroup.isExpanded() ? View.VISIBLE : View.INVISIBLE);
        RegionsUtils.setRegionsIcon(null,mServerGroup.isoCode);
        viewBinding.serverHeaderCountryName.setText(mServerGroup.desc);

        // The selection icon is worked out again on every bind, so a change of selection appears
        // once the row is rebound.
        viewBinding.serverItemStatusView.setImageResource(
                currentItemSelectedOrNot()
                        ? R.mipmap.flux_ic_server_selected
                        : R.mipmap.flux_ic_server_unselect
        );

    }

    /**
     * Picks the background for the expanded or collapsed state; the bind path and the click
     * handler both use it so the two stay consistent.
     */
    private void updateServerHead(View  view,boolean isExpand){
        if(isExpand){
            view.setBackgroundResource(com.teltatix.net.R.drawable.bg_server_country_head_expand);
        }else{
            view.setBackgroundResource(com.teltatix.net.R.drawable.bg_server_country_head_unexpand);
        }
    }

    @NotNull
    private static ServerGroup generateHeaderServerGroupWrapper(ServerGroup serverGroup) {
        ServerGroup newServerGroup = new ServerGroup();
        newServerGroup.isoCode = serverGroup.isoCode;
        newServerGroup.groupId = serverGroup.groupId;
        newServerGroup.desc = serverGroup.desc;
        // Type 1 marks a header-level choice, as opposed to 0 for a single server in ServerItem
        // and 2 for the smart row in ServerSmartItem.
        newServerGroup.serverItemType = 1;
        newServerGroup.setResponseSource(serverGroup.getResponseSource());
        newServerGroup.servers = serverGroup.servers;
        return newServerGroup;
    }

    @Override
    public void setExpandableGroup(@NonNull ExpandableGroup onToggleListener) {
        mExpandableGroup = onToggleListener;
    }

    /**
     * Returns false when nothing is selected or the selection is not a type 1 group;
     * TextUtils.equals treats two null groupIds as equal.
     */
    private boolean currentItemSelectedOrNot() {
        ServerGroup lastSelectServerGroup = ServerSupplement.getLastSelectServer();
        if (lastSelectServerGroup == null) {
            return false;
        }
        if (lastSelectServerGroup.serverItemType != 1) {
            return false;
        }
        return TextUtils.equals(lastSelectServerGroup.groupId, mServerGroup.groupId);
    }
}
