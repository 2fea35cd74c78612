/*
 * Lets the user choose between routing every app through the proxy or picking apps one by one, and
 * shows the picked list as a three-column grid. updateModeUi reads the stored mode and, in custom
 * mode, starts loadApps, whose callback fills ProxyAppAdapter and the counter on the UI thread.
 * Taps on mode rows, select-all, the options dialog and adapter changes all set hasChanges. On
 * finish, when hasChanges is set, ProxyAppsSaver.save runs and the home screen is launched.
 * onDestroy calls ProxyAppsSaver.save again.
 */
package com.teltatix.net.common.appproxy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.net.common.R;
import com.teltatix.net.common.bean.LocalAppInfo;
import com.teltatix.net.common.ui.CommonActivity;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppsActivity extends CommonActivity implements ProxyChangeListener, View.OnClickListener {

    /**
     * Sent as the "home_activity_launch_src" extra on the intent that returnToHome starts.
     */
    public static final int HOME_LAUNCH_SRC = 3002;

    private ProxyAppAdapter adapter;
    private ImageView globalModeStatus;
    private ImageView customModeStatus;
    private RelativeLayout appListLayout;

    private boolean allSelected;
    private boolean isLoading;
    /**
     * Set by mode switches, adapter edits and reset. Cleared only in finish, after saving and
     * returning home, so a second finish call does nothing extra.
     */
    private boolean hasChanges;
    private TextView proxyInfoView;
    private ImageView selectAllView;

    /**
     * Guarded by isLoading so repeated refreshes don't start overlapping loads. The flag is
     * cleared in the callback before any null check, so a failed load still allows a retry.
     */
    private void loadApps() {
        if (isLoading) {
            return;
        }

        isLoading = true;
        ProxyAppHelper.loadAppLists(getApplicationContext(), new ProxyAppHelper.AppsCallback() {
            @Override
            public void onResult(final List<LocalAppInfo> bypassApps, final List<LocalAppInfo> proxyApps) {
                isLoading = false;
                // With both lists null the progress bar stays visible and the adapter keeps its
                // old data.
                if (bypassApps == null && proxyApps == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If both lists are empty, both checks run and the second wins, leaving
                        // select-all on. With an empty bypass list and five proxy apps, select-all
                        // ends off.
                        if (bypassApps == null || bypassApps.size() == 0) {
                            updateSelectAll(false);
                        }
                        if (proxyApps == null || proxyApps.size() == 0) {
                            updateSelectAll(true);
                        }
                        findViewById(R.id.app_proxy_progress_bar).setVisibility(View.GONE);
                        adapter.setApps(bypassApps, proxyApps);
                        // Counter text, for example notSelectedCount 3 and appCount 10 gives
                        // "(3/10)".
                        proxyInfoView.setText("(" + ProxyAppHelper.notSelectedCount + "/" + ProxyAppHelper.appCount + ")");
                    }
                });
            }
        });
    }

    /**
     * Global mode hides the list and skips loading. Custom mode shows the list and loads apps.
     */
    private void updateModeUi() {
        if (ProxyAppHelper.isAppProxyModeGlobal()) {
            customModeStatus.setImageResource(R.mipmap.flux_ic_server_unselect);
            globalModeStatus.setImageResource(R.mipmap.flux_ic_server_selected);
            appListLayout.setVisibility(View.GONE);
        } else {
            customModeStatus.setImageResource(R.mipmap.flux_ic_server_selected);
            globalModeStatus.setImageResource(R.mipmap.flux_ic_server_unselect);
            appListLayout.setVisibility(View.VISIBLE);
            loadApps();
        }
    }

    private void returnToHome() {
        try {
            Intent i = new Intent();
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent action string comes from this call. Any failure in building or starting
            // the intent is caught and printed, so finish still completes.
            String action = com.github.shadowsocks.PhotoMilliGrand_2.INSTANCE.TordeRel();
            i.setAction(action);
            i.putExtra("home_activity_launch_src", HOME_LAUNCH_SRC);
            startActivity(i);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void updateSelectAll(boolean selectAll) {
        allSelected = selectAll;
        selectAllView.setImageResource(selectAll ? R.mipmap.flux_ic_proxy_all_selected : R.mipmap.flux_ic_proxy_all_un_select);
    }

    /**
     * Tapping the mode that is already active returns early, so it neither marks a change nor
     * reloads.
     */
    private void setGlobalMode(boolean isGlobalMode) {
        if (ProxyAppHelper.isAppProxyModeGlobal() == isGlobalMode) {
            return;
        }
        hasChanges = true;
        // The preference is written before updateModeUi, which picks the icons from
        // ProxyAppHelper.isAppProxyModeGlobal().
        CacheStorage.put(ProxyAppHelper.globalModeKey, isGlobalMode);
        updateModeUi();
    }

    private void initViews() {
        setTitle(R.string.app_proxy_title);
        globalModeStatus = findViewById(R.id.img_global_mode_status);
        customModeStatus = findViewById(R.id.img_custom_mode_status);
        appListLayout = findViewById(R.id.rl_app_proxy_list);

        // The adapter reports per-app toggles back through onProxyChanged.
        adapter = new ProxyAppAdapter(getApplicationContext());
        adapter.setListener(this);
        RecyclerView listView = findViewById(R.id.app_proxy_list);
        listView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        listView.setAdapter(adapter);
        listView.invalidateItemDecorations();

        globalModeStatus.setOnClickListener(this);
        customModeStatus.setOnClickListener(this);
        // The icons and their surrounding rows are both wired, so a tap anywhere on a row switches
        // the mode.
        findViewById(R.id.rl_global_mode_status).setOnClickListener(this);
        findViewById(R.id.ll_custom_mode_status).setOnClickListener(this);

        selectAllView = findViewById(R.id.menu_app_proxy_select_all);
        selectAllView.setOnClickListener(this);
        findViewById(R.id.menu_app_proxy_more).setOnClickListener(this);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        proxyInfoView = findViewById(R.id.tv_proxy_info);
        // Runs last because the load callback writes to proxyInfoView and selectAllView, which
        // must already be assigned.
        refresh();
    }

    @Override
    public void onProxyChanged() {
        hasChanges = true;
        proxyInfoView.setText("(" + ProxyAppHelper.notSelectedCount + "/" + ProxyAppHelper.appCount + ")");
    }

    public void refresh() {
        updateModeUi();
    }

    @Override
    public void finish() {
        // The screen is finished before saving and launching home, and the launch uses
        // FLAG_ACTIVITY_NEW_TASK.
        super.finish();
        if (hasChanges) {
            // home reconnects on that launch, before this screen is destroyed
            ProxyAppsSaver.save();
            returnToHome();
            hasChanges = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press finishes the screen, at once or posted for later, and finish() returns
        // home once for both.
        if (hasChanges) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_global_mode_status || view.getId() == R.id.rl_global_mode_status) {
            setGlobalMode(true);
        } else if (view.getId() == R.id.img_custom_mode_status || view.getId() == R.id.ll_custom_mode_status) {
            setGlobalMode(false);
        } else if (view.getId() == R.id.menu_app_proxy_select_all) {
            // The flag is flipped first and the new value is passed to the adapter, so the icon
            // and the list stay in step.
            updateSelectAll(!allSelected);
            adapter.selectAll(allSelected);
        } else if (view.getId() == R.id.menu_app_proxy_more) {
            ProxyOptionDialogFragment fragment = new ProxyOptionDialogFragment();
            fragment.setOnOptionListener(new ProxyOptionDialogFragment.ProxyOptionListener() {

                @Override
                public void onDismiss() {

                }

                @Override
                public void onReset() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hasChanges = true;
                            findViewById(R.id.app_proxy_progress_bar).setVisibility(View.VISIBLE);
                            // Empty lists clear the grid at once. refresh then reloads it when
                            // custom mode is active.
                            adapter.setApps(new ArrayList<LocalAppInfo>(), new ArrayList<LocalAppInfo>());
                            refresh();
                        }
                    });
                }
            });
            fragment.show(getSupportFragmentManager(), "proxy_option_dialog_show_tag");
        } else if (view.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_app);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves on every destroy, whether or not anything changed.
        ProxyAppsSaver.save();
    }

}
