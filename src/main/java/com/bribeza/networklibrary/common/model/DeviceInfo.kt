/*
 * Holds device, app, user and attribution values as private properties whose @SerializedName keys
 * give their JSON names. Each property is written only through its setter and never read here, so
 * it exists only to be serialized by Gson. Unset properties stay null, and Gson's default settings
 * leave null fields out of the JSON.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/** The device and user fields that RequestContent.create puts first in every Retrofit request body. */
class DeviceInfo {
    /**
     * A private var gets no generated accessors, so the explicit setters below are the only way to
     * fill these properties, and Java callers see them as ordinary setters.
     */
    @SerializedName("did") private var uniqueId: String? = null
    @SerializedName("gaid") private var advertisingId: String? = null
    @SerializedName("net_type") private var networkType: String? = null
    @SerializedName("mnc") private var mnc: String? = null
    @SerializedName("os_region") private var osRegionCode: String? = null
    @SerializedName("cv") private var appVersionName: String? = null
    /**
     * rooted is the only Boolean property and serializes as a JSON true or false, not as a string.
     */
    @SerializedName("is_rooted") private var rooted: Boolean? = null
    @SerializedName("pkg") private var appPackageName: String? = null
    @SerializedName("lang") private var language: String? = null
    @SerializedName("time_zone") private var timeZone: String? = null
    @SerializedName("phone_brand") private var brand: String? = null
    @SerializedName("phone_model") private var model: String? = null
    @SerializedName("os_ver") private var osVersion: String? = null
    @SerializedName("uid") private var uid: String? = null
    @SerializedName("token") private var token: String? = null
    @SerializedName("utm_source") private var utmSource: String? = null
    @SerializedName("utm_campaign") private var utmCampaign: String? = null
    @SerializedName("utm_medium") private var utmMedium: String? = null
    @SerializedName("utm_content") private var utmContent: String? = null
    @SerializedName("utm_country") private var utmCountry: String? = null
    @SerializedName("utm_creative_id") private var utmCreativeId: String? = null
    /**
     * os is a val fixed at "Android" with no setter. Gson reads fields directly, so every
     * serialized instance carries this value.
     */
    @SerializedName("os") private val os: String = "Android"

    fun setUniqueId(value: String?) { uniqueId = value }
    fun setAdvertisingId(value: String?) { advertisingId = value }
    fun setNetworkType(value: String?) { networkType = value }
    fun setMnc(value: String?) { mnc = value }
    fun setOsRegionCode(value: String?) { osRegionCode = value }
    fun setAppVersionName(value: String?) { appVersionName = value }
    fun setRooted(value: Boolean?) { rooted = value }
    fun setAppPackageName(value: String?) { appPackageName = value }
    fun setLanguage(value: String?) { language = value }
    fun setTimeZone(value: String?) { timeZone = value }
    fun setBrand(value: String?) { brand = value }
    fun setModel(value: String?) { model = value }
    fun setOsVersion(value: String?) { osVersion = value }
    fun setUid(value: String?) { uid = value }
    fun setToken(value: String?) { token = value }
    fun setUtmSource(value: String?) { utmSource = value }
    fun setUtmCampaign(value: String?) { utmCampaign = value }
    fun setUtmMedium(value: String?) { utmMedium = value }
    fun setUtmContent(value: String?) { utmContent = value }
    fun setUtmCountry(value: String?) { utmCountry = value }
    fun setUtmCreativeId(value: String?) { utmCreativeId = value }
}
