/*
 * Gson-mapped pair of server settings under the JSON keys http_business and http_common.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

class HttpConfig(
    @SerializedName("http_business")
    val httpBusiness: ServerConfig,
    @SerializedName("http_common")
    val httpCommon: ServerConfig
)
