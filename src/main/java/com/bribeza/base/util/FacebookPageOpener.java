package com.bribeza.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class FacebookPageOpener {

    public static void openFacebookPage(Activity activity, String pageId, String webUrl) {
        if (activity == null || TextUtils.isEmpty(pageId) || TextUtils.isEmpty(webUrl)) {
            return;
        }

        Uri uri = Uri.parse("fb://page/" + pageId + "/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A true result means the app link was started, so the web fallback is skipped.
        if (ActivityUtils.safeStartActivityWithIntent(activity, intent)) {
            return;
        }
        // Fall back to the web page when the app link cannot be opened
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

}
