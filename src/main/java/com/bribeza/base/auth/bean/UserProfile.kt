package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/** The user's profile as the sign-in answers it. */
class UserProfile {
    @SerializedName("is_visitor")
    var isVisitor: Boolean = false
}
