/*
 * Draws one server row inside a country group and reports a tap on it as a single-server choice.
 * bind fills in the VIP badge, flag, selection mark, name and background, then works out the
 * signal icon. A cached score above MIN_SERVER_SCORE is shown straight away. Otherwise the row
 * shows 0 when another VPN is in use, or else starts a background connection test whose result is
 * shown and saved for later binds. The adapter position is stored as the signal view's tag, so a
 * result that arrives after the view has been reused for another row is ignored.
 */
package com.teltatix.net.regions.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.teltatix.net.common.R;
import com.teltatix.net.common.cloud.ServerSupplement;
import com.teltatix.net.common.core.CoreHelper;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.tool.RegionsUtils;
import com.teltatix.net.databinding.LayoutServerListItemBinding;
import com.teltatix.net.regions.OnServerListener;
import com.github.shadowsocks.CoreThreadManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.ServerOptimizer;
import com.github.shadowsocks.optimizer.connection.ConnectionUtils;
import com.lzh.easythread.AsyncCallback;
import com.xwray.groupie.viewbinding.BindableItem;
import com.bribeza.base.app.ProxyBaseApplication;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ServerItem extends BindableItem<LayoutServerListItemBinding> {
    private ServerGroup mServerGroup;
    private Profile mServer;
    private OnServerListener mOnServerListener;
    private boolean isSubscribeVip;
    /**
     * Blocks a second test from this item while one is still running; the success and failure
     * callbacks both clear it.
     */
    private boolean mIsSocketConnectionTesting = false;
    /**
     * Serves both as the cached-score cutoff in bind and as the upper bound of the strongest
     * signal band in setSignalView.
     */
    private static final int MIN_SERVER_SCORE = 500;
    /**
     * Set only by setTailItem, which must be called before bind for the tail background to appear.
     */
    private boolean isTailItem = false;

    public ServerItem(ServerGroup serverGroup, Profile server, OnServerListener onServerListener, boolean isSubscribeVip) {
        mServerGroup = serverGroup;
        mServer = server;
        mOnServerListener = onServerListener;
        this.isSubscribeVip = isSubscribeVip;
    }

    @Override
    public int getLayout() {
        return com.teltatix.net.R.layout.layout_server_list_item;
    }

    @NonNull
    @Override
    protected LayoutServerListItemBinding initializeViewBinding(@NonNull View view) {
        return LayoutServerListItemBinding.bind(view);
    }

    @Override
    public void bind(@NonNull LayoutServerListItemBinding viewBinding, int i) {
        if (mServer.isVip()) {
            viewBinding.serverItemVipInfo.setVisibility(View.VISIBLE);
        } else {
            viewBinding.serverItemVipInfo.setVisibility(View.GONE);
        }
        // The group supplies the flag, and the server supplies the name shown below.
        RegionsUtils.setRegionsIcon(viewBinding.serverItemFlag, mServerGroup.isoCode);
        viewBinding.serverItemStatusView.setImageResource(
                currentItemSelectedOrNot()
                        ? R.mipmap.flux_ic_server_selected
                        : R.mipmap.flux_ic_server_unselect
        );
        if (isTailItem) {
            viewBinding.serverItemContainer.setBackgroundResource(com.teltatix.net.R.drawable.bg_server_item_tail);
        } else {
            viewBinding.serverItemContainer.setBackgroundResource(com.teltatix.net.R.drawable.bg_server_item);
        }

        viewBinding.serverItemCountryName.setText(mServer.getName());

        // The tap sends a single-server wrapper of type 0, which is the form that
        // currentItemSelectedOrNot recognises as this row.
        viewBinding.serverItemContainer.setOnClickListener(v -> {
            ServerGroup newServerGroup = generateServerGroupWrapper();
            mOnServerListener.onClick(newServerGroup);
        });

        // The loading icon stays on the view until a score is applied, either right away from the
        // cache or later by the test callback.
        viewBinding.serverItemSignalView.setImageResource(com.teltatix.net.R.drawable.ic_signal_loading);
        // The position is stored as the tag so that setSignalView can reject results meant for an
        // earlier binding of this recycled view.
        viewBinding.serverItemSignalView.setTag(i);
        String formattedAddressStr = mServer.getFormattedAddress();
        long serverScore = ServerOptimizer.getServerScore(formattedAddressStr);
        // For example, a cached score of 800 skips the test and shows signal_2, while a cached
        // score of 300 falls through and measures the server again.
        if(serverScore >MIN_SERVER_SCORE){
                setSignalView(viewBinding.serverItemSignalView, i, serverScore);
        }else{
            if(CoreHelper.otherVpnUsed()){
                // No test runs while another VPN is in use; passing 0 shows the signal_1 icon, and
                // nothing is saved.
                setSignalView(viewBinding.serverItemSignalView, i, 0);
            }else {
                // Measure the connection in the background, one test at a time
                if (!mIsSocketConnectionTesting) {
                    mIsSocketConnectionTesting = true;
                    CoreThreadManager.getPing(ProxyBaseApplication.INSTANCE.getAppContext())
                            .async(new Callable<Long>() {
                                @Override
                                public Long call() throws Exception {
                                    // The measured value is returned through the callback, which
                                    // stores it under the same formatted address that the cache
                                    // lookup used.
                                    long res = ConnectionUtils.getConnectionResultMultipleSync(
                                            ProxyBaseApplication.INSTANCE.getAppContext(),
                                            mServer);
                                    return res;
                                }
                            }, new AsyncCallback<Long>() {
                                @Override
                                public void onSuccess(Long aLong) {
                                    mIsSocketConnectionTesting = false;
                                    // The callback passes the position i captured at bind time, so
                                    // if the view has since been rebound to another row,
                                    // setSignalView leaves it alone.
                                    setSignalView(viewBinding.serverItemSignalView, i, aLong);
                                    ServerOptimizer.saveServerScore(formattedAddressStr, aLong);
                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    mIsSocketConnectionTesting = false;
                                    // A failed test shows 0 (signal_1) and saves no score, so the
                                    // next bind tries again.
                                    setSignalView(viewBinding.serverItemSignalView, i, 0);
                                }
                            });
                }
            }
        }
    }

    @NonNull
    private ServerGroup generateServerGroupWrapper() {
        // Builds a type 0 group holding only this server, with a combined label; for example, desc
        // "North" and server name "A1" give "North - A1".
        ServerGroup newServerGroup = new ServerGroup();
        newServerGroup.isoCode = mServerGroup.isoCode;
        newServerGroup.groupId = mServerGroup.groupId;
        newServerGroup.desc = mServerGroup.desc + " - " + mServer.getName();
        newServerGroup.serverItemType = 0;
        ArrayList<Profile> servers = new ArrayList<>();
        servers.add(mServer);
        newServerGroup.servers = servers;
        newServerGroup.setResponseSource(mServerGroup.getResponseSource());
        return newServerGroup;
    }

    public void setSignalView(@NonNull ImageView imageView, int i, long socketConnectionRTT) {
        // Compares the view's current tag with the position the result was computed for and drops
        // the result if they differ.
        if ((int) (imageView.getTag()) != i) {
            return;
        }
        // The bands are 0 to 500 for signal_1, 501 to 1000 for signal_2 and 1001 to 3000 for
        // signal_3; negative values and values above 3000 show signal_4.
        if (socketConnectionRTT >= 0 && socketConnectionRTT <= MIN_SERVER_SCORE) {
            imageView.setImageResource(R.mipmap.flux_ic_signal_1);
        } else if (socketConnectionRTT > MIN_SERVER_SCORE && socketConnectionRTT <= 1000) {
            imageView.setImageResource(R.mipmap.flux_ic_signal_2);
        } else if (socketConnectionRTT > 1000 && socketConnectionRTT <= 3000) {
            imageView.setImageResource(R.mipmap.flux_ic_signal_3);
        } else {
            imageView.setImageResource(R.mipmap.flux_ic_signal_4);
        }
    }

    /**
     * Returns true only for a type 0 selection whose list holds exactly one profile equal to this
     * row's server.
     */
    private boolean currentItemSelectedOrNot() {
        ServerGroup lastSelectServerGroup = ServerSupplement.getLastSelectServer();
        if (lastSelectServerGroup == null) {
            return false;
        }
        if (lastSelectServerGroup.serverItemType != 0) {
            return false;
        }
        ArrayList<Profile> profiles = lastSelectServerGroup.servers;
        return profiles != null && profiles.size() == 1 && lastSelectServerGroup.servers.get(0).equals(mServer);
    }

    public void setTailItem() {
        isTailItem = true;
    }
}
