package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/** The signed-in user, stored under "sp_key_auth_user". */
class User {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    /** How the user signed in, such as "visitor". */
    @SerializedName("login_with")
    var loginWith: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null

    /** The profile, or an empty one. */
    val userProfile: UserProfile
        get() = profile ?: UserProfile()
}
