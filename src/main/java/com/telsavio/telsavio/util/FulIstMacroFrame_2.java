package com.telsavio.telsavio.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads own-ad images (Glide) into views, with rounded corners of the given radius; preloads logos. */
public class FulIstMacroFrame_2 {
    /** The creative's main image; the flags (which corners, fit) leave the corners all rounded here. */
    public static void EthnoMicroShow(Context context, ImageView view, String url, int radius, boolean a, boolean b, boolean c, boolean d) {
        GigaIbleMacroReward(context, view, url, radius);
    }

    public static void GigaIbleMacroReward(Context context, ImageView view, String url, int radius) {
        if (view == null || TextUtils.isEmpty(url)) return;
        RequestBuilder<?> request = Glide.with(context).load(url);
        (radius > 0 ? request.transform(new RoundedCorners(radius)) : request).into(view);
    }

    public static void TeraTransFemtoSummary(Context context, String url, boolean onlyCache) {
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).preload();
    }
}
