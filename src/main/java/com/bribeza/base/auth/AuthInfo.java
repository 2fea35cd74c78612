/*
 * Plain data holder mapped by Gson, where each field uses the JSON key named in its
 * @SerializedName, not its Java name.
 */
package com.bribeza.base.auth;

import com.google.gson.annotations.SerializedName;

public class AuthInfo {

    @SerializedName("vuname")
    public String username;

    @SerializedName("vpwd")
    public String password;

    @SerializedName("profile")
    public com.bribeza.base.auth.bean.UserProfile profile;

    @SerializedName("cnl")
    public String channel;

    /**
     * The empty-string defaults stay in place when Gson builds the object through its no-args
     * constructor and the JSON lacks the key.
     */
    @SerializedName("uid")
    public String uid = "";

    @SerializedName("token")
    public String token = "";
}
