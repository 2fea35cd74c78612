package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName

/**
 * The user attribute rules, read from the asset user_attribute_config.json by ReferrerProvider.
 * Regions are ISO 3166 country codes; utm sources match by substring, ignoring case.
 */
class UserAttributesConfig {
    /** Regions where the app may not be used. */
    @SerializedName("forbidden_regions")
    var forbiddenRegions: List<String> = emptyList()

    /** Regions where the app is limited. */
    @SerializedName("limit_regions")
    var limitRegions: List<String> = emptyList()

    /** Utm sources of an organic install (the store's own); any other source is a campaign. */
    @SerializedName("organic_utm_sources")
    var organicUtmSources: List<String> = emptyList()

    /** Installs older than this time (ms since the epoch) are old users; 0: none. */
    @SerializedName("old_user_installed_before")
    var oldUserInstalledBefore: Long = 0
}
