/*
 * Offers a rewarded ad that unlocks a VIP server before it connects. The close button only
 * dismisses the dialog. The unlock button either starts loading an ad or shows one. The ad
 * callback writes two static flags on HomeSupplement and does not dismiss the dialog.
 */
package com.teltatix.net.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatix.net.HomeSupplement;
import com.teltatix.net.R;
import com.teltatix.net.common.base.BaseDialogFragment;
import com.telsavio.handler.handler.AdRewardHandler;

/**
 * Before a VIP server connects: a whole rewarded ad unlocks it; HomeActivity connects on its
 * return (onResume reads the two flags set here) and closes this dialog.
 */
public class PreConnectVipServerDialogFragment extends BaseDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pre_connect_vip_video, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ll_get_vip_video).setOnClickListener(v -> {
            // With no ad ready, a load for the same scene is started and nothing is shown; the
            // user has to tap again once it has loaded.
            if (!AdRewardHandler.isAdAvailable(requireContext())) {
                AdRewardHandler.loadAd(requireActivity(), "ad_scenes_unblock_vip_server");
                return;
            }
            // The first flag records whether the ad counted as watched; the second is set to true
            // even on failure, so both an unlock and a failed attempt are marked.
            AdRewardHandler.show(requireActivity(), "ad_scenes_unblock_vip_server", (success, exception, reward, activity) -> {
                HomeSupplement.sPreConnectVipServerVideoCanReward = success;
                HomeSupplement.sBackToHomeActivityByWatchRewardVideo = true;
            }, null);
        });
        return view;
    }
}
