/*
 * Gson-mapped settings for one server: a host URL, three strings whose constructor default is
 * empty, and a mutable byte array.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

class ServerConfig(
    @SerializedName("hostUrl")
    val hostUrl: String,
    @SerializedName("assetsResXTokenName")
    val assetsResXTokenName: String = "",
    @SerializedName("headerXToken")
    val headerXToken: String = "",
    @SerializedName("hmacMd5Key")
    val hmacMd5Key: String = ""
){
    var bytes :ByteArray? = null
}
