/*
 * Collects a region name in a text field and confirms it in a result line with a single button.
 * The first tap with non-empty text shows the result and locks the field. The next tap closes the
 * dialog. No other code reads the entered name.
 */
package com.teltatix.net.regions.newlocation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teltatix.net.R;
import com.teltatix.net.common.base.BaseDialogFragment;

/**
 * Lets the user name a region they want servers in; the name is echoed back as the request.
 */
public class RequestLocationDialog extends BaseDialogFragment {

    public static void showDialog(FragmentManager manager) {
        new RequestLocationDialog().show(manager, RequestLocationDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_request_location, container, false);
        EditText region = view.findViewById(R.id.search_region_et);
        TextView result = view.findViewById(R.id.request_new_location_result_region_name_tv);
        TextView ok = view.findViewById(R.id.request_new_location_result_ok_btn);
        // The result line's visibility acts as the step marker: hidden means nothing has been
        // confirmed yet, visible means the next tap dismisses.
        ok.setOnClickListener(v -> {
            if (result.getVisibility() == View.VISIBLE) {
                dismiss();
            } else if (!TextUtils.isEmpty(region.getText())) {
                result.setText(getString(com.teltatix.net.common.R.string.request_new_location_result_content_txt_1, region.getText()));
                result.setVisibility(View.VISIBLE);
                // Disabling the field keeps the confirmed name equal to the text being shown.
                region.setEnabled(false);
            }
        });
        return view;
    }
}
