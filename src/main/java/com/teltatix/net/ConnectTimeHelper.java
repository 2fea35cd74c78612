/*
 * Drives the add-connect-time controls on the home screen. bind must run first: it stores the
 * activity and the item view's normal container, normal button and reward view, and requestCredit
 * passes that activity to HomeLauncher.hideTimeGuide and showLoading. requestCredit checks a gate,
 * then starts the credit request and shows a loading dialog. showLoading, hideLoading and the
 * dialog's dismiss listener share the dialogShowing flag so the dialog is not shown twice.
 * startPulse builds a looping scale animation only on the app's first open, and stopPulse hides
 * the view and cancels that animation.
 */
package com.teltatix.net;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.net.common.report.biz.EthnoSocioMain_2;
import com.teltatix.net.common.report.biz.FulIstMacroFrame_2;
import com.teltatix.net.common.ui.LoadingDialogFragment;
import com.teltatix.net.time.AddConnectTimeItemView;
import com.teltatix.net.time.widget.VpnVideoAdRewardHomeView;
import com.x.flux.net.vpn.R;
import com.telsavio.handler.handler.PhotoMilliGrand_2;
import com.bribeza.base.install.BaseAppOpenOptionHelper;

public class ConnectTimeHelper {

    private VpnVideoAdRewardHomeView rewardView;
    private ViewGroup normalContainer;
    private TextView normalButton;
    private LoadingDialogFragment loadingDialog;
    private com.teltatix.net.time.vm.TionMilliMicroInterstitial_2 viewModel;
    /**
     * Set true only after showNow returns; cleared by hideLoading and by the dismiss listener, so
     * a dialog closed by the user also lets showLoading show it again.
     */
    private boolean dialogShowing;
    private boolean unusedFlag;
    private HomeActivity homeActivity;
    /**
     * Stays null unless startPulse ran on a first open, so stopPulse and applyPulse skip it in
     * that case.
     */
    private AnimatorSet pulseAnimator;

    public void showLoading(AppCompatActivity activity) {
        if (dialogShowing) {
            return;
        }
        // The dialog is created once and reused, so the dismiss listener is attached only at
        // creation.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.NanoUltraUltraDesign(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
        }
        // Anything thrown while showing is printed and dialogShowing stays false, so a later call
        // tries again.
        try {
            // With a null activity, for example when requestCredit runs before bind, nothing is
            // shown and the flag is not changed.
            if (activity != null) {
                loadingDialog.showNow(activity.OusPsychoTechnoManager(), "");
                dialogShowing = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.TechnoPetaAction()) {
                loadingDialog.dismiss();
            }
        }
        // Cleared even when no dialog was ever created, so hideLoading can be called at any time.
        dialogShowing = false;
    }

    public void requestCredit(Context context, boolean isNormal) {
        // Needs bind to have run, since hideTimeGuide looks up a view on homeActivity.
        HomeLauncher.hideTimeGuide(homeActivity);
        EthnoSocioMain_2.EthnoSocioMain = isNormal;
        // If this check fails the user only sees a toast, and nothing else runs: no placement
        // call, no loading dialog.
        if (!com.teltatix.net.common.gottime.TionMilliMicroInterstitial_2.EthnoSocioMain().DemoTransSuperReward()) {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
            return;
        }
        EthnoSocioMain_2.TionMilliMicroInterstitial(context);
        String additionalPlacement = "ad_scenes_credit_request";
        PhotoMilliGrand_2.EthnoMicroShow(context, additionalPlacement);
        com.teltatix.net.common.gottime.TionMilliMicroInterstitial_2.EthnoSocioMain().TordeRel(context, 5000L);
        showLoading(homeActivity);
        FulIstMacroFrame_2.EnGeoInterInterstitial(context);
    }

    public void stopPulse(ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * Returns this so creation and binding can be chained.
     */
    public ConnectTimeHelper bind(final HomeActivity activity, AddConnectTimeItemView itemView) {
        this.homeActivity = activity;
        normalContainer = itemView.getGetNormal();
        normalButton = itemView.findViewById(R.id.add_connect_time_normal_btn);
        rewardView = itemView.getGetPremiumBtn();
        return ConnectTimeHelper.this;
    }

    public void startPulse(ImageView imageView) {
        boolean shouldAnimate = BaseAppOpenOptionHelper.isFirstOpenApp();
        // On later opens pulseAnimator is left unchanged and the view's visibility is not touched.
        if (shouldAnimate) {
            pulseAnimator = new AnimatorSet();
            // Both axes use the same eight keyframes, so the scale stays uniform: 1 to 1.2 and
            // back, a hold at 1, then two more pulses; over 1500 ms that is seven segments of
            // about 214 ms each.
            pulseAnimator.playTogether(ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1, 1.2f, 1, 1, 1.2f, 1, 1.2f, 1})
                    , ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1, 1.2f, 1, 1, 1.2f, 1, 1.2f, 1}));
            applyPulse(imageView);
        }
    }

    private void applyPulse(View boostView) {
        if (boostView != null) {
            if (pulseAnimator != null) {
                // A repeat count of -1 is ValueAnimator.INFINITE, and RESTART begins each cycle
                // again at scale 1, so the pulse runs until stopPulse cancels it.
                for (Animator animator : pulseAnimator.getChildAnimations()) {
                    if (animator instanceof ValueAnimator) {
                        ((ValueAnimator) animator).setRepeatCount(-1);
                        ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
                    }
                }
                // A pivot of 0,0 makes the view grow from its top-left corner instead of its
                // centre.
                boostView.setPivotX(0);
                boostView.setPivotY(0);
                // The set's duration overrides the children's, so each full cycle lasts 1500 ms.
                pulseAnimator.setDuration(1500);
                pulseAnimator.start();
                boostView.setVisibility(View.VISIBLE);
            }
        }
    }
}
