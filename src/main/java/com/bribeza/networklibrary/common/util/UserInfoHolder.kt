package com.bribeza.networklibrary.common.util

import com.bribeza.networklibrary.common.model.HttpUserInfo

/** The signed-in user whose uid and token go into each request; set by the auth manager. */
object UserInfoHolder {
    @Volatile
    private var userInfo: HttpUserInfo? = null

    @JvmStatic
    fun getUserInfo(): HttpUserInfo? = userInfo

    @JvmStatic
    fun setUserInfo(info: HttpUserInfo?) {
        userInfo = info
    }
}
