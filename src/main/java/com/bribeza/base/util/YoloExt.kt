/*
 * Opens a url in an outside app, and shows or hides views. goGooglePlay aims the view intent at
 * the Play Store package and falls back to goBrowser when starting it returns false. Both skip
 * null or empty urls.
 */
@file:JvmName("YoloExtKt")

package com.bribeza.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the url in the Google Play app; without it, in the browser.
 */
fun goGooglePlay(context: Context, url: String?) {
    if (url.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(AppStoreUtil.GOOGLE_PLAY_PACKAGE)
    if (!ActivityUtils.safeStartActivityWithIntent(context, intent)) {
        goBrowser(context, url)
    }
}

fun goBrowser(context: Context, url: String?) {
    if (url.isNullOrEmpty()) return
    ActivityUtils.safeStartActivityWithIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
