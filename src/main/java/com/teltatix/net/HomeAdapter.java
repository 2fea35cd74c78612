/*
 * Drives parts of the home screen that need view and dialog state: a pulsing hand guide shown only
 * on first app open, a loading dialog guarded against double showing, and the request for free
 * connect time. initUI must run first, because getNormalTime passes the stored HomeActivity to
 * dismissTimeGetGuide and myShowLoading. The loading dialog and its flag mIsPageLoading are shared
 * by myShowLoading, myHideLoading and the dialog's dismiss listener.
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

import com.teltatix.net.common.gottime.CreditManager;
import com.teltatix.net.common.report.biz.GetTimeReportUtil;
import com.teltatix.net.common.report.biz.UacReporter;
import com.teltatix.net.common.ui.LoadingDialogFragment;
import com.teltatix.net.time.AddConnectTimeItemView;
import com.teltatix.net.time.vm.CreditViewModel;
import com.teltatix.net.time.widget.VpnVideoAdRewardHomeView;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.bribeza.base.install.BaseAppOpenOptionHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter {
    private ViewGroup mLlVpnTimeNormal;
    private TextView mTvVpnTimeNormal;
    private VpnVideoAdRewardHomeView mVpnTimeVideo;

    private LoadingDialogFragment mLoadingDialogFragment;
    private boolean mIsPageLoading;

    private HomeActivity mHomeActivity;
    private CreditViewModel mCreditViewModel;
    private AnimatorSet mAnimatorSet;
    private boolean isFromGuide;


    /**
     * Nothing is built on later opens, so mAnimatorSet stays null and hideCotHandGuide then only
     * hides the view.
     */
    public void checkToShowCotHandGuide(ImageView handGuideView) {
        if (BaseAppOpenOptionHelper.isFirstOpenApp()) {
            mAnimatorSet = new AnimatorSet();
            List<Animator> list = new ArrayList<>();
            // Eight keyframes between 1.0 and 1.2 make the hand pulse three times per cycle. X and
            // Y use the same values so the scale stays uniform.
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(handGuideView, "scaleY",
                    1.0f, 1.2f, 1.0f,
                    1.0f, 1.2f, 1.0f,
                    1.2f, 1.0f);

            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(handGuideView, "scaleX",
                    1.0f, 1.2f, 1.0f,
                    1.0f, 1.2f, 1.0f,
                    1.2f, 1.0f);
            list.add(scaleYAnim);
            list.add(scaleXAnim);
            mAnimatorSet.playTogether(list);
            startAnimation(handGuideView);
        }
    }

    /**
     * Cancelling the set stops the infinite repeat set in startAnimation. Hiding alone would leave
     * the animators running.
     */
    public void hideCotHandGuide(ImageView handGuideView) {
        if (handGuideView != null) {
            handGuideView.setVisibility(View.GONE);
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
    }

    private void startAnimation(View handView) {
        if (handView == null) {
            return;
        }
        if (mAnimatorSet == null) {
            return;
        }
        // Repeat settings go on each child animator, since the set itself has no repeat count.
        // RESTART jumps back to the first keyframe after each cycle.
        for (Animator animator : mAnimatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
                ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
            }
        }
        // Pivot at the top-left corner, so the hand grows toward the bottom-right instead of
        // around its center.
        handView.setPivotX(0f);
        handView.setPivotY(0f);
        // The 1500 ms duration set on the AnimatorSet applies to each child, so one pulse cycle
        // lasts 1.5 s.
        mAnimatorSet.setDuration(1500).start();
        handView.setVisibility(View.VISIBLE);
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public HomeAdapter initUI(HomeActivity homeActivity, AddConnectTimeItemView addConnectTimeItemView) {
        mHomeActivity = homeActivity;
        mLlVpnTimeNormal = addConnectTimeItemView.getGetNormal();
        mTvVpnTimeNormal = addConnectTimeItemView.findViewById(R.id.add_connect_time_normal_btn);
        mVpnTimeVideo = addConnectTimeItemView.getGetPremiumBtn();
        return this;
    }

    public void myShowLoading(AppCompatActivity activity) {
        // The flag stops a second showNow while a dialog is already up.
        if (mIsPageLoading) {
            return;
        }
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
            // The listener clears the flag on any dismissal, including one not made through
            // myHideLoading.
            mLoadingDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsPageLoading = false;
                }
            });
        }
        if (activity != null) {
            try {
                // showNow can throw, for example when the fragment manager state is already saved.
                // The flag is set only after it returns, so a failed show leaves it false and a
                // later call can retry.
                mLoadingDialogFragment.showNow(activity.getSupportFragmentManager(), "");
                mIsPageLoading = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void myHideLoading() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isShow()) {
            mLoadingDialogFragment.dismiss();
        }
        // The flag is cleared even when no dialog was showing, so the next myShowLoading is never
        // blocked.
        mIsPageLoading = false;
    }

    public void getNormalTime(Context context, boolean isFromGuide) {
        HomeSupplement.dismissTimeGetGuide(mHomeActivity);

        GetTimeReportUtil.isFromGuide = isFromGuide;
        // When the box is not available the user gets a toast and nothing is reported, loaded or
        // requested.
        if (!CreditManager.getInstance().isBoxStatusAvailable()) {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
            return;
        }
        GetTimeReportUtil.reportGetFreeTimeRequest(context);
        // An interstitial for the credit scene is loaded before the credit request goes out, while
        // the loading dialog covers the screen.
        AdInterstitialHandler.loadAd(context, "ad_scenes_credit_request");
        CreditManager.getInstance().getBoxCredit(context, 5000L);
        myShowLoading(mHomeActivity);
        UacReporter.uacGetNormalTimeReport(context);
    }


}
