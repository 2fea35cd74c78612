package com.teltatix.net

import androidx.appcompat.app.AppCompatActivity

/** Closes every screen of the app's task. */
fun exitApp(activity: AppCompatActivity) {
    activity.finishAffinity()
}
