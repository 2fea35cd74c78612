package com.bribeza.networklibrary.common.model

/** The signed-in user that requests carry: uid and token. */
class HttpUserInfo(private val uid: String?, private val token: String?) {
    fun getUid(): String? = uid
    fun getToken(): String? = token
}
