/*
 * A centred white text button that adds VPN time once a rewarded ad has been watched to the end.
 * initVM must run first to supply the activity. The click method then either starts loading an ad
 * or shows it. A fully watched ad adds the cloud-configured seconds to local time and opens the
 * result dialog.
 */
package com.teltatix.net.time.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltatix.net.common.R;
import com.teltatix.net.common.cloud.CloudManager;
import com.teltatix.net.dialog.time.TimeResultDialogFragment;
import com.teltatix.net.time.VpnTimeStatusManager;
import com.teltatix.net.time.vm.CreditViewModel;
import com.telsavio.handler.handler.AdRewardHandler;
import com.bribeza.base.util.ToastUtil;

/**
 * The "watch a video for more time" button: a whole rewarded ad adds the configured video time.
 */
public class VpnVideoAdRewardHomeView extends AppCompatTextView {
    private static final String AD_SCENE = "ad_scenes_get_time_video";
    /**
     * Null until initVM runs; the click method and the ad callback use it, so initVM must be
     * called before any click.
     */
    private AppCompatActivity mActivity;

    public VpnVideoAdRewardHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 0xFFFFFFFF is opaque white: full alpha, then full red, green and blue.
        setTextColor(0xFFFFFFFF);
    }

    /**
     * Only the activity is kept from these arguments.
     */
    public void initVM(CreditViewModel creditViewModel, AppCompatActivity activity) {
        mActivity = activity;
    }

    public void setVideoText(String text) {
        setText(text);
    }

    /**
     * Shows the rewarded ad, or starts loading one when none is ready.
     */
    public void setClickListenerFromSource(boolean fromSource) {
        // With no ad ready, a load starts and a toast says the video is loading; nothing more
        // happens until a later call.
        if (!AdRewardHandler.isAdAvailable(mActivity)) {
            AdRewardHandler.loadAd(mActivity, AD_SCENE);
            ToastUtil.showToast(R.string.video_ads_is_loading_txt);
            return;
        }
        AdRewardHandler.show(mActivity, AD_SCENE, (success, exception, reward, activity) -> {
            if (success) {
                // The seconds come from the cloud config, and the same value is both added to
                // local time and shown, so the dialog always matches what was credited.
                int sec = CloudManager.getInstance().getCloudConfigResponse().getVpnTimeVideoSec();
                VpnTimeStatusManager.getInstance().addRestConnectTimeSecToLocal(sec);
                TimeResultDialogFragment.showTimeResultDialogFragment(mActivity.getSupportFragmentManager(), sec);
            } else {
                ToastUtil.showToast(R.string.toast_video_ads_watch_whole);
            }
        }, null);
    }
}
