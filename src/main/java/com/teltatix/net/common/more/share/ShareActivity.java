/*
 * Fills a four-column grid with share channels as they arrive. onCreate registers this activity
 * with ShareHelper and then starts the channel load. ShareHelper reports the result through
 * onChannelsLoaded, and onDestroy removes the listener.
 */
package com.teltatix.net.common.more.share;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.net.common.R;
import com.teltatix.net.common.ui.ToolbarCommonActivity;

import java.util.List;

/**
 * Drawer page "Share": a grid of the share channels found on the device; a tap shares the store
 * link through that channel.
 */
public class ShareActivity extends ToolbarCommonActivity implements ChannelListener<List<ShareItem>> {

    private ShareAppAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setTitle(R.string.share_title);
        adapter = new ShareAppAdapter(this);
        RecyclerView list = findViewById(R.id.recycler_share_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        // Registered before the load starts, so an early result still reaches this screen.
        ShareHelper.addListener(this);
        ShareHelper.loadChannelsAsync(getApplicationContext());
    }

    @Override
    public void onChannelsLoaded(@NonNull final List<ShareItem> result) {
        // The result can arrive on another thread, so the adapter is only touched on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setItems(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.removeListener(this);
    }
}
