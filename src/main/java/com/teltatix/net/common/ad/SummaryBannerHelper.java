package com.teltatix.net.common.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.teltatix.net.common.R;
import com.teltatix.net.common.ad.helper.AdBannerUtil;
import com.teltatix.net.common.ad.helper.UserLimitHandler;

/**
 * The summary screens' banner: loaded ahead (home, hot start), shown in the summary's container
 * once it has loaded, destroyed when the summary closes.
 */
public class SummaryBannerHelper {
    private static AdView adView;
    private static boolean loaded;
    /** The open summary's container that waits for the banner checkToShowBanner started loading. */
    private static ViewGroup waitingContainer;

    /** Loads a banner unless one is loaded or loading; new users get the new-user unit. */
    public static void loadBanner(Activity activity) {
        if (adView != null && (loaded || adView.isLoading())) {
            return;
        }
        if (adView != null) {
            adView.destroy();
        }
        AdView view = new AdView(activity.getApplicationContext());
        view.setAdSize(AdSize.BANNER);
        view.setAdUnitId(activity.getString(UserLimitHandler.INSTANCE.isShowOldUserUi()
                ? R.string.summary_banner_ad_unit_id : R.string.nu_summary_banner_ad_unit_id));
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                if (waitingContainer != null) {
                    show(waitingContainer);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loaded = false;
            }
        });
        adView = view;
        loaded = false;
        AdBannerUtil.INSTANCE.loadBanner(view);
    }

    /**
     * Puts the loaded banner into the container; with none loaded the container stays hidden until
     * the load that starts here ends, and shows the banner if it loaded.
     */
    public static void checkToShowBanner(Activity activity, ViewGroup container) {
        if (adView == null || !loaded) {
            container.setVisibility(View.GONE);
            waitingContainer = container;
            loadBanner(activity);
            return;
        }
        show(container);
    }

    private static void show(ViewGroup container) {
        waitingContainer = null;
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public static void destroyAdView() {
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
        loaded = false;
        waitingContainer = null;
    }
}
