/*
 * Shows a reminder about limited VPN time, with at most one tracked instance through a static
 * reference. Showing first dismisses any tracked dialog and then records the new one. The close
 * button goes through the same static hide path, so the reference is cleared whichever way the
 * dialog is closed through this class.
 */
package com.teltatix.net.vpn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teltatix.net.R;
import com.teltatix.net.common.base.BaseDialogFragment;

/**
 * Reminds the user that the free VPN time is limited and can be extended. One instance at a time.
 */
public class TimeRemindDialogFragment extends BaseDialogFragment {
    /**
     * The instance currently tracked as shown, or null after a hide.
     */
    private static TimeRemindDialogFragment sShowing;

    public static void showTimeRemindDialogFragment(FragmentManager manager) {
        // Dismissing the earlier instance first keeps two reminders from stacking.
        hideTimeRemindDialogFragment();
        sShowing = new TimeRemindDialogFragment();
        sShowing.show(manager, TimeRemindDialogFragment.class.getSimpleName());
    }

    public static void hideTimeRemindDialogFragment() {
        if (sShowing != null) {
            sShowing.dismiss();
            sShowing = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set again here so an instance recreated by the system, which never passed through the
        // static show method, still becomes the tracked one.
        sShowing = this;
        View view = inflater.inflate(R.layout.dialog_time_cot, container, false);
        // Closing through the static method both dismisses the dialog and clears sShowing; a plain
        // dismiss would leave the reference set.
        view.findViewById(R.id.img_cot_time_remind_close).setOnClickListener(v -> hideTimeRemindDialogFragment());
        return view;
    }
}
