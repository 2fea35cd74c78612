package com.teltatix.net.common.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltatix.net.common.R;
import com.teltatix.net.common.regions.server.bean.ServerGroup;

import java.util.Locale;

/**
 * Shows a server group's name and country icon.
 */
public class RegionsUtils {

    /** Either view may be null. */
    public static void setRegions(TextView nameView, ImageView iconView, ServerGroup group) {
        if (group == null) {
            return;
        }
        if (nameView != null) {
            nameView.setText(group.desc);
        }
        if (group.serverItemType == 2) {
            if (iconView != null) {
                iconView.setImageResource(R.mipmap.flux_ic_server_smart);
            }
            return;
        }
        setRegionsIcon(iconView, group.isoCode);
    }

    /**
     * The country's icon is the drawable named flux_ic_flag_&lt;iso code&gt;; without one the
     * generic country icon shows.
     */
    public static void setRegionsIcon(ImageView iconView, String isoCode) {
        if (iconView == null) {
            return;
        }
        Context context = iconView.getContext();
        int resId = TextUtils.isEmpty(isoCode) ? 0 : context.getResources().getIdentifier(
                "flux_ic_flag_" + isoCode.toLowerCase(Locale.US), "drawable", context.getPackageName());
        iconView.setImageResource(resId != 0 ? resId : R.mipmap.flux_ic_home_nation);
    }
}
