/*
 * Shows how much time was added, given in seconds. The static show method stores the seconds in
 * the arguments bundle. onCreateView reads them back and prints them with a leading plus sign. The
 * confirm button only dismisses the dialog.
 */
package com.teltatix.net.dialog.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teltatix.net.R;
import com.teltatix.net.common.base.BaseDialogFragment;
import com.teltatix.net.common.tool.TimeUtils;

/**
 * Tells the user how much VPN time was just added.
 */
public class TimeResultDialogFragment extends BaseDialogFragment {
    /**
     * Bundle key that links the value stored by the show method to the one read in onCreateView.
     */
    private static final String KEY_SEC = "key_add_time_sec";

    /**
     * The only path that sets arguments, so it is the supported way to show this dialog; the tag
     * is the class's simple name.
     */
    public static void showTimeResultDialogFragment(FragmentManager manager, int sec) {
        TimeResultDialogFragment dialog = new TimeResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SEC, sec);
        dialog.setArguments(args);
        dialog.show(manager, TimeResultDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get_time_result, container, false);
        TextView time = view.findViewById(R.id.tv_get_time);
        // requireArguments throws IllegalStateException when the fragment was created without a
        // bundle; a bundle lacking the key yields 0 seconds, and TimeUtils turns the seconds into
        // the displayed duration.
        time.setText("+" + TimeUtils.createDurationInDialog(requireArguments().getInt(KEY_SEC)));
        view.findViewById(R.id.tv_time_get_it).setOnClickListener(v -> dismiss());
        return view;
    }
}
