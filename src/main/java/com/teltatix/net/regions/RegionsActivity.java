/*
 * Shows the server regions as an expandable list, refreshed through a RegionsViewModel LiveData
 * and a swipe-to-refresh control that asks CfgServerManager for new cloud config. On create and on
 * each new intent, the cached server response is handed to RegionsVMManager. The LiveData observer
 * rebuilds the list and stops the spinner whenever a response with a server list arrives. The
 * scroll position recorded while scrolling is restored after each rebuild. Tapping a region
 * connects at once, or for VIP groups only after a rewarded ad succeeds. Connecting caches the
 * group, starts the connection from home and finishes this screen.
 */
package com.teltatix.net.regions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.net.HomeSupplement;
import com.teltatix.net.R;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.teltatix.net.common.cloud.ServerSupplement;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.teltatix.net.common.regions.server.vm.RegionsVMManager;
import com.teltatix.net.common.regions.server.vm.RegionsViewModel;
import com.teltatix.net.common.report.biz.UacReporter;
import com.teltatix.net.common.ui.CommonActivity;
import com.teltatix.net.regions.item.ServerHeaderItem;
import com.teltatix.net.regions.item.ServerItem;
import com.teltatix.net.regions.item.ServerSmartItem;
import com.teltatix.net.regions.newlocation.RequestLocationDialog;
import com.github.shadowsocks.database.Profile;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.telsavio.handler.handler.AdRewardHandler;
import com.bribeza.base.util.ActivityUtils;
import com.bribeza.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionsActivity extends CommonActivity implements View.OnClickListener, OnServerListener {

    private RecyclerView mServerListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GroupAdapter mListGroupAdapter;

    /**
     * Adapter position of the first visible row, recorded on scroll-state changes and used by
     * refreshServerGroup to restore the view. It starts at 0, so the first load shows the top.
     */
    private int mListViewLastPosition;
    /**
     * Pixel offset of that row's top edge. It is negative when the row is partly scrolled off
     * screen.
     */
    private int mListViewLastOffset;

    public static void startRegionActivity(Activity a) {
        Intent in = new Intent(a, RegionsActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing instance is reused: activities above it are
        // cleared and it receives the intent in onNewIntent instead of being recreated.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.safeStartActivityWithIntent(a, in);

    }

    /**
     * Same launch as the Activity overload, for callers that hold only a Context.
     */
    public static void startRegionActivity(Context a) {
        Intent in = new Intent(a, RegionsActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.safeStartActivityWithIntent(a, in);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdInterstitialHandler.showAnyAd(this, "ad_scenes_region_back", null);
        setContentView(R.layout.activity_regions);

        // initUI must run first, because the observer registered in initVM touches the refresh
        // layout and adapter that initUI creates.
        initUI();
        initVM();
        initServer();

        handlerIntent();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Calls setIntent so that later getIntent calls return this intent. It then re-sends the
        // cached response so the reused screen reflects the current cache.
        setIntent(intent);
        super.onNewIntent(intent);
        initServer();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        showBackAds();
    }

    private void handlerIntent() {
        getIntent();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.regions_repair_btn) {
            // The button is not the swipe gesture, so the spinner is turned on by hand here. It is
            // cleared by the LiveData observer once a response with a server list arrives.
            mSwipeRefreshLayout.setRefreshing(true);
            CfgServerManager.updateRegionsCloudConfig(getApplicationContext(), true, null);
        } else if (id == R.id.iv_toolbar_back) {
            finish();
            showBackAds();
        } else if (id == R.id.regions_request_new_location_btn) {
            RequestLocationDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void showBackAds() {
    }

    private void initUI() {
        mSwipeRefreshLayout = findViewById(R.id.regions_refresh);
        mServerListView = findViewById(R.id.region_server_list);
        mListGroupAdapter = new GroupAdapter();
        mServerListView.setHasFixedSize(true);
        mServerListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mServerListView.setAdapter(mListGroupAdapter);
        // Records the position only when the scroll state changes, not on every scrolled frame.
        mServerListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() == null) {
                    return;
                }
                //获取可视的第一个view
                getPositionAndOffset();

            }
        });

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.regions_repair_btn).setOnClickListener(this);
        findViewById(R.id.regions_request_new_location_btn).setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.teltatix.net.common.R.color.color_FDBC00));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CfgServerManager.updateRegionsCloudConfig(getApplicationContext(), true, null);
            }
        });
        // The spinner stays on from startup until the first observed response that carries a
        // non-null server list. A response without one leaves it running.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void refreshServerGroup(@NonNull ServerResponse response) {
        // The ServerSmartItem built from all groups goes first, followed by one expandable group
        // per ServerGroup in response order.
        List<Group> allGroup = new ArrayList<>();
        allGroup.add(new ServerSmartItem(response.serverGroups, this));

        for (ServerGroup group : response.serverGroups) {

            ServerHeaderItem headerItem = new ServerHeaderItem(group, this);
            // The header heads the group, and the true flag makes each region start expanded.
            ExpandableGroup middleItem = new ExpandableGroup(headerItem, true);

            // VIP servers are added only when the old-user UI flag is off, and they come before
            // the normal servers.
            if (!UserLimitHandler.INSTANCE.isShowOldUserUi()) {
                // 添加VIP 服务器
                for (Profile server : group.getDisplayVipServers()) {
                    middleItem.add(new ServerItem(group, server, this, false));
                }
            }

            for (int i = 0; i < group.getDisplayNormalServers().size(); i++) {
                ServerItem item = new ServerItem(group, (Profile) group.getDisplayNormalServers().get(i), this, false);

                // Only the last normal server is marked as the tail. With 3 normal servers, i == 2
                // gets setTailItem. A group with no normal servers has no tail item, even if it
                // lists VIP servers.
                if (i == group.getDisplayNormalServers().size() - 1) {
                    item.setTailItem();
                }
                middleItem.add(item);
            }

            allGroup.add(middleItem);
        }

        // Replaces the adapter's content with the rebuilt group list on every response.
        mListGroupAdapter.update(allGroup);

        // Restores the saved view after the rebuild. The cast is valid because initUI installs a
        // LinearLayoutManager.
        if (mServerListView.getLayoutManager() != null && mListViewLastPosition >= 0) {
            ((LinearLayoutManager) mServerListView.getLayoutManager())
                    .scrollToPositionWithOffset(mListViewLastPosition, mListViewLastOffset);
        }

    }


    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mServerListView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no attached children, such as an empty list, the previous position and offset are
        // kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            mListViewLastOffset = topView.getTop();
            //得到该View的数组位置
            mListViewLastPosition = layoutManager.getPosition(topView);
        }
    }

    private void initVM() {
        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        RegionsViewModel model = new ViewModelProvider(this).get(RegionsViewModel.class);
        LiveData<ServerResponse> liveData = model.getMutableLiveData();
        // Observation follows the activity lifecycle. Responses whose server list is null are
        // ignored entirely.
        liveData.observe(this, serverGroupResp -> {
            if (serverGroupResp != null && serverGroupResp.serverGroups != null) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                refreshServerGroup(serverGroupResp);
            }
        });
    }

    private void initServer() {
        // Hands the cached server response from CfgServerManager to RegionsVMManager instead of
        // waiting for a cloud refresh.
        RegionsVMManager.getInstance().notifyCloudConfigUpdate(CfgServerManager.getCacheServerResponse());
    }


    @Override
    public void onClick(ServerGroup group) {
        // Reported on every region tap, before the VIP check.
        UacReporter.uacClickRegionsReport(getApplicationContext());
        if (!group.isVipServer()) {
            doConnect(group);
        } else {
            // When no rewarded ad is ready, it starts loading one and shows a toast. No connection
            // is made, so the user has to tap again later.
            if (!AdRewardHandler.isAdAvailable(getApplicationContext())) {
                AdRewardHandler.loadAd(this, "");
                ToastUtil.showToast(com.teltatix.net.common.R.string.video_ads_is_loading_txt);
            } else {
                // Connects only if the reward callback reports success. Otherwise it shows a toast
                // about watching the whole video.
                AdRewardHandler.show(this, "ad_scenes_unblock_vip_server",
                        (success, exception, reward, activity) -> {
                            if (success) {
                                doConnect(group);
                            } else {
                                ToastUtil.showToast(com.teltatix.net.common.R.string.toast_video_ads_watch_whole);
                            }
                        }, null
                );
            }
        }
    }


    private void doConnect(ServerGroup server) {
        // The selected group is cached before the home connect call is made. Finishing then
        // returns the user to the previous screen.
        ServerSupplement.setSelectServerGroupToLocalCache(server);
        HomeSupplement.clickSelectRegionToConnectVpnFromHome(getApplicationContext());
        finish();
    }
}
