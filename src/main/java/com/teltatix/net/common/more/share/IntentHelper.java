/*
 * Static helpers that aim an implicit share intent at one chosen activity, launch it, and look up
 * the activities that can handle an intent. startTargetActivity runs buildTargetIntent and then
 * startSafely, so a failed launch produces neither an exception nor a result for the caller.
 */
package com.teltatix.net.common.more.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class IntentHelper {
    public static Intent buildTargetIntent(Intent source, ResolveInfo resolveInfo) {
        // Copying the source keeps its action, type and extras and leaves the caller's intent
        // untouched; with a null resolveInfo the copy stays implicit.
        Intent intent = new Intent(source);
        if (resolveInfo != null) {
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        return intent;
    }

    public static boolean startSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void startTargetActivity(Context context, Intent intent, ResolveInfo resolveInfo) {
        Intent targetIntent = buildTargetIntent(intent, resolveInfo);
        // The boolean from startSafely is dropped here.
        startSafely(context,targetIntent);
    }

    public static List<ResolveInfo> queryActivities(Context context, Intent intent, int flags) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.queryIntentActivities(intent, flags);
        }catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
