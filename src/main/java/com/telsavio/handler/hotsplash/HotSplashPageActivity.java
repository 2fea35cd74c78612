/*
 * Shows an app-open ad in its own activity and then finishes. Each static starter launches it from
 * the application context in a new task and passes one boolean extra. onCreate stops early when
 * ads are off or the unit is invalid; otherwise it loads the ad and shows it. A load failure, a
 * show failure, a dismissal and the early stop all go through close, which first launches the
 * VPN-running hint when the intent asked for it.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.util.AdmobStringUtil;

/**
 * The hot splash screen: loads the app-open ad (the unit given to Telsavio.initialize) and shows
 * it, then closes; with NEED_SHOW_RUNNING_DIALOG it hands on to the VPN-running hint.
 */
public class HotSplashPageActivity extends Activity {
    /**
     * A start with this key carries no NEED_SHOW_RUNNING_DIALOG extra, so close reads false and no
     * hint follows the splash.
     */
    public static final String EXTRA_APP_BACKGROUND = "extra_app_background";

    /** Hot splash on return to the foreground. */
    public static void NeoOrthoDeciContent(Application application, boolean isAppBackground) {
        start(application, EXTRA_APP_BACKGROUND, isAppBackground);
    }

    /** Hot splash, then the VPN-running hint when needShowRunningDialog. */
    public static void SocioAteTionView(Application application, boolean needShowRunningDialog) {
        start(application, HotSplashStatus.NEED_SHOW_RUNNING_DIALOG, needShowRunningDialog);
    }

    private static void start(Application application, String extra, boolean value) {
        Intent intent = new Intent(application, HotSplashPageActivity.class);
        intent.putExtra(extra, value);
        // The starter context is an Application, not an Activity, and Android needs a new task to
        // start an activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String unit = MentReIshPseudoViewSwitch.PhotoMilliGrand_2.IsoExaDeHemiView;
        if (!Telsavio.isAdsEnabled() || !AdmobStringUtil.isAdmobUnitValid(unit)) {
            close();
            return;
        }
        AppOpenAd.load(this, unit, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // The activity may have finished while the ad was loading; in that case
                        // the loaded ad is dropped without being shown.
                        if (isFinishing()) return;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Tells HotSplashStatus that the splash appeared, at the moment
                                // the ad goes on screen rather than when it is dismissed.
                                HotSplashStatus.markShown();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                                close();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                close();
                            }
                        });
                        ad.show(HotSplashPageActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        close();
                    }
                });
    }

    private void close() {
        // Reads false when the extra is absent, as it is for a NeoOrthoDeciContent start.
        if (getIntent().getBooleanExtra(HotSplashStatus.NEED_SHOW_RUNNING_DIALOG, false)) {
            VpnRunningHintDialogActivity.launch(getApplication());
        }
        finish();
    }
}
