/*
 * Lets the user add VPN connection time from a layout with a normal button and a video reward
 * button, and keeps the normal button's label and clickability in step with a countdown. A tap on
 * the normal button goes through getNormalTime, which starts a credit request and shows a loading
 * dialog. The reply arrives through the CreditViewModel LiveData observer, which hides the dialog,
 * adds the time locally and restarts the countdown. Box status, countdown ticks and cloud config
 * changes all feed updateBoxStatus, which either shows the reward amount and enables the button or
 * shows the remaining wait and disables it. The host must be an AppCompatActivity, since the view
 * models, observers and dialogs are scoped to it.
 */
package com.teltatix.net.time;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.teltatix.net.HomeActivity;
import com.teltatix.net.R;
import com.teltatix.net.common.bean.CloudConfigResponse;
import com.teltatix.net.common.cloud.CloudManager;
import com.teltatix.net.common.cloud.CloudViewModel;
import com.teltatix.net.common.gottime.CreditManager;
import com.teltatix.net.common.gottime.CreditStatusManager;
import com.teltatix.net.common.gottime.server.CreditBoxResponse;
import com.teltatix.net.common.report.biz.GetTimeReportUtil;
import com.teltatix.net.common.report.biz.UacReporter;
import com.teltatix.net.common.tool.TimeUtils;
import com.teltatix.net.common.ui.LoadingDialogFragment;
import com.teltatix.net.dialog.time.TimeResultDialogFragment;
import com.teltatix.net.time.vm.CreditStatusViewModel;
import com.teltatix.net.time.vm.CreditViewModel;
import com.teltatix.net.time.widget.VpnVideoAdRewardHomeView;
import com.teltatix.net.vpn.ConnectedSummaryActivity;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.bribeza.base.timer.CountDownManager;
import com.bribeza.networklibrary.http.librequest.RequestTask;

// 用于增加VPN连接时间事务
public class AddConnectTimeItemView extends RelativeLayout {
    /**
     * Container that takes the tap for normal time; its clickability is switched by
     * updateBoxStatus and by the box status observer.
     */
    private ViewGroup mGetNormalBtn;
    private VpnVideoAdRewardHomeView mGetPremiumBtn;
    private CreditViewModel mCreditViewModel;
    /**
     * Label inside the normal button; it shows either the reward amount or the remaining wait
     * text.
     */
    private TextView mTvVpnTimeNormal;
    private AppCompatActivity mAppCompatActivity;
    /**
     * True while the loading dialog is up; it blocks a second show and is cleared by the dismiss
     * listener or by myHideLoading.
     */
    private boolean mIsPageLoading;
    private LoadingDialogFragment mLoadingDialogFragment;

    public AddConnectTimeItemView(Context context) {
        super(context);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context) {
        // The cast throws ClassCastException unless the view is created with an AppCompatActivity
        // context, which the view models, lifecycle checks and fragment manager all rely on.
        mAppCompatActivity = (AppCompatActivity) context;
        LayoutInflater.from(context).inflate(R.layout.view_add_connect_time_item, this);
        mGetPremiumBtn = findViewById(R.id.add_connect_time_premium_btn);
        mGetNormalBtn = findViewById(R.id.ll_add_connect_time_normal_btn);
        mTvVpnTimeNormal = findViewById(R.id.add_connect_time_normal_btn);
        // Views are looked up first because both the listeners and the observers dereference them.
        initClickListener();
        initVM();
    }

    private void initClickListener() {
        mGetPremiumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mGetPremiumBtn.setClickListenerFromSource(false);
            }
        });

        mGetNormalBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A direct tap, so the guide flag passed on is false.
                getNormalTime(getContext(), false);
            }
        });
    }

    private void initVM() {
        mCreditViewModel = new ViewModelProvider(mAppCompatActivity).get(CreditViewModel.class);
        mCreditViewModel.getBoxCreditLiveData().observe(mAppCompatActivity, new Observer<RequestTask<CreditBoxResponse>>() {
            @Override
            public void onChanged(RequestTask<CreditBoxResponse> task) {
                // The dialog is hidden before the lifecycle check, so it does not stay up when a
                // reply arrives while the activity is paused.
                myHideLoading();
                // Replies that arrive while the activity is not RESUMED are dropped: no time is
                // added locally and no toast or dialog is shown.
                if (mAppCompatActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }
                switch (task.getErrorCode()) {
                    // On code 0 the reward seconds from cloud config are added to the stored
                    // expiry and shown in a dialog, then control continues into the case 7 branch,
                    // so the wait countdown also starts.
                    case 0:
                        GetTimeReportUtil.reportGetFreeTimeSuccess(mAppCompatActivity);
                        VpnTimeStatusManager.getInstance().addRestConnectTimeSecToLocal(CloudManager.getInstance().getCloudConfigResponse().getVpnTimeNormalSec());
                        TimeResultDialogFragment.showTimeResultDialogFragment(mAppCompatActivity.getSupportFragmentManager(), CloudManager.getInstance().getCloudConfigResponse().getVpnTimeNormalSec());
                    case 7:
                        // getNextAfter is treated as seconds; for example 300 gives an end time
                        // 300,000 ms after CountDownManager.now().
                        CreditStatusManager.getInstance().startPlayStatusObserver(mTvVpnTimeNormal, CountDownManager.now() + task.getResult().getNextAfter() * 1000L);
                        break;
                    case 8:
                        CreditStatusManager.getInstance().startPlayStatusObserver(mTvVpnTimeNormal, CountDownManager.now() + task.getResult().getNextAfter() * 1000L);
                        Toast.makeText(mAppCompatActivity, "Wait a moment please", Toast.LENGTH_SHORT).show();
                        break;
                    case -17:
                        Toast.makeText(mAppCompatActivity, "Network Error", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(mAppCompatActivity, "Something Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The video button shares this same activity-scoped CreditViewModel instance.
        mGetPremiumBtn.initVM(mCreditViewModel, mAppCompatActivity);

        CreditStatusViewModel creditStatusViewModel = new ViewModelProvider(mAppCompatActivity).get(CreditStatusViewModel.class);
        creditStatusViewModel.getBoxStatusLiveData().observe(mAppCompatActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // The Boolean value is ignored and availability is read again from CreditManager;
                // this observer only enables the button and never disables it.
                if(CreditManager.getInstance().isBoxStatusAvailable()){
                    mGetNormalBtn.setClickable(true);
                }
            }
        });

        creditStatusViewModel.getBoxCountDownLiveData().observe(mAppCompatActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                long nextBoxAfterFromCache = CreditManager.getInstance().getNextBoxAfterFromCache();
                // A cached wait of zero or less counts as available; otherwise the formatted wait
                // with an " s" suffix becomes the label.
                updateBoxStatus(nextBoxAfterFromCache<=0, TimeUtils.stringForTimeSec(nextBoxAfterFromCache) + " s");
            }
        });

        CloudViewModel cloudViewModel = new ViewModelProvider(mAppCompatActivity).get(CloudViewModel.class);
        cloudViewModel.getCloudStatusLiveData().observe(mAppCompatActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                CloudConfigResponse cloudConfigResponse = CloudManager.getInstance().getCloudConfigResponse();
                boolean isBoxStatusAvailable = CreditManager.getInstance().isBoxStatusAvailable();
                long nextBoxAfterFromCache = CreditManager.getInstance().getNextBoxAfterFromCache();
                // Availability here comes from CreditManager rather than from the cached wait,
                // unlike the countdown observer and onResume.
                updateBoxStatus(isBoxStatusAvailable, TimeUtils.stringForTimeSec(nextBoxAfterFromCache) + " s");
                // Button labels come from cloud config and are refreshed whenever the config
                // status changes; the normal label keeps the countdown while it is running.
                if (isBoxStatusAvailable) {
                    mTvVpnTimeNormal.setText("+" + TimeUtils.createDurationWithMinStr(cloudConfigResponse.getVpnTimeNormalSec()));
                }
                mGetPremiumBtn.setVideoText("+" + TimeUtils.createDurationWithMinStr(cloudConfigResponse.getVpnTimeVideoSec()));
            }
        });

    }

    /**
     * Empty text leaves the button untouched. When available, the label shows the normal reward
     * amount from cloud config and the button is enabled; otherwise the given wait text is shown
     * and taps are disabled.
     */
    private void updateBoxStatus(boolean isBoxStatusAvailable, String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        if (isBoxStatusAvailable) {
            // 已经可以领取
            CloudConfigResponse cloudConfigResponse = CloudManager.getInstance().getCloudConfigResponse();
            String vpnTimeNormalSec = "+ " + TimeUtils.createDurationWithMinStr(cloudConfigResponse.getVpnTimeNormalSec());
            mTvVpnTimeNormal.setText(vpnTimeNormalSec);
            mGetNormalBtn.setClickable(true);
        } else {
            // 需要倒计时, 时间已开始倒计时
            mGetNormalBtn.setClickable(false);
            mTvVpnTimeNormal.setText(time);
        }
    }

    /**
     * Hides whichever guide the host activity shows. If the box is available, it reports the
     * request, loads an interstitial for the normal-time scene, asks CreditManager for the box
     * credit and shows the loading dialog; the result comes back through the CreditViewModel
     * observer set up in initVM. When not available, only a toast is shown.
     */
    public void getNormalTime(Context context, boolean isFromGuide) {
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).hideHomeGuideTimeView();
        } else if (getContext() instanceof ConnectedSummaryActivity) {
            ((ConnectedSummaryActivity) getContext()).dismissTimeGetGuide();
        }
        // Kept in a static field, so the value stays until the next call sets it again.
        GetTimeReportUtil.isFromGuide = isFromGuide;
        if (CreditManager.getInstance().isBoxStatusAvailable()) {
            GetTimeReportUtil.reportGetFreeTimeRequest(context);
            AdInterstitialHandler.loadAd(context, "ad_scenes_get_time_normal");
            CreditManager.getInstance().getBoxCredit(context, 5000L);
            // This cast needs the context to be an AppCompatActivity, as initUI already requires.
            myShowLoading((AppCompatActivity) context);
            UacReporter.uacGetNormalTimeReport(context);
        } else {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One dialog fragment is created lazily and reused; its dismiss listener resets the loading
     * flag whatever closes it.
     */
    public void myShowLoading(AppCompatActivity activity) {
        if (mIsPageLoading) {
            return;
        }
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
            mLoadingDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsPageLoading = false;
                }
            });
        }

        if (activity != null) {
            // showNow can throw, for example after the activity state is saved. The error is
            // printed and mIsPageLoading stays false, so a later call can try again.
            try {
                mLoadingDialogFragment.showNow(activity.getSupportFragmentManager(), "");
                mIsPageLoading = true;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public void myHideLoading() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isShow()) {
            mLoadingDialogFragment.dismiss();
        }
        // The flag is cleared even if the dialog was never shown, so the next show is not blocked.
        mIsPageLoading = false;
    }

    /**
     * Recomputes label and clickability from the cached wait, in the same way as the countdown
     * observer.
     */
    public void onResume() {
        long nextBoxAfterFromCache = CreditManager.getInstance().getNextBoxAfterFromCache();
        updateBoxStatus(nextBoxAfterFromCache <= 0, TimeUtils.stringForTimeSec(nextBoxAfterFromCache) + " s");
    }

    public ViewGroup getGetNormal() {
        return mGetNormalBtn;
    }

    public VpnVideoAdRewardHomeView getGetPremiumBtn() {
        return mGetPremiumBtn;
    }
}
