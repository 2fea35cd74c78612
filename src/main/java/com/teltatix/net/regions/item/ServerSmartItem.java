/*
 * Draws the single smart-connect row, which covers the whole list of server groups rather than any
 * one server. The constructor keeps the list and the listener. bind sets a fixed label and icon,
 * hides the new marker, and on a tap hands the listener the group that
 * ServerSupplement.generateSmartConnectServerGroup builds from the list. The row shows as selected
 * whenever the last selected group has serverItemType 2.
 */
package com.teltatix.net.regions.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltatix.net.common.R;
import com.teltatix.net.common.cloud.ServerSupplement;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.databinding.LayoutServerListSmartConnectItemBinding;
import com.teltatix.net.regions.OnServerListener;
import com.xwray.groupie.viewbinding.BindableItem;
import com.bribeza.base.app.ProxyBaseApplication;

import java.util.List;

public class ServerSmartItem extends BindableItem<LayoutServerListSmartConnectItemBinding> {

    /**
     * The list is passed whole to generateSmartConnectServerGroup on every tap, so changes made to
     * it after construction affect what a later tap produces.
     */
    private List<ServerGroup> mServerGroups;
    private OnServerListener mOnServerListener;

    public ServerSmartItem(List<ServerGroup> serverGroups, OnServerListener onServerListener) {
        mServerGroups = serverGroups;
        mOnServerListener = onServerListener;
    }

    @Override
    public int getLayout() {
        return com.teltatix.net.R.layout.layout_server_list_smart_connect_item;
    }

    @NonNull
    @Override
    protected LayoutServerListSmartConnectItemBinding initializeViewBinding(@NonNull View view) {
        return LayoutServerListSmartConnectItemBinding.bind(view);
    }

    @Override
    public void bind(@NonNull LayoutServerListSmartConnectItemBinding viewBinding, int position) {
        viewBinding.serverSmartContainer.setOnClickListener(view -> {
            // The smart group is built when the row is tapped rather than when it is bound, so it
            // reflects the list at the moment of the tap.
            mOnServerListener.onClick(ServerSupplement.generateSmartConnectServerGroup(mServerGroups));
        });
        Context appContext = ProxyBaseApplication.INSTANCE.getAppContext();
        viewBinding.serverSmartCountryName.setText(appContext.getString(R.string.regions_smart_connect_fastest_server_str));
        viewBinding.serverSmartFlag.setImageResource(R.mipmap.flux_ic_server_smart);
        // The new marker that this layout provides is always hidden for this row.
        viewBinding.serverSmartNew.setVisibility(View.GONE);

        viewBinding.serverItemStatusView.setImageResource(
                currentItemSelectedOrNot()
                        ? R.mipmap.flux_ic_server_selected
                        : R.mipmap.flux_ic_server_unselect
        );
    }

    /**
     * Only the type is compared, unlike the header and server rows, which also check the group id
     * or the server, so any type 2 selection marks this row.
     */
    private boolean currentItemSelectedOrNot() {
        ServerGroup lastSelectServerGroup = ServerSupplement.getLastSelectServer();
        if (lastSelectServerGroup == null) {
            return false;
        }
        return lastSelectServerGroup.serverItemType == 2;
    }
}
