package com.bribeza.base.auth

import com.bribeza.cache.storage.CacheStorage

/**
 * The user's attributes that decide whether ads are requested: old user, forbidden or limited
 * region, install not from Google Play. Each is kept in local storage under its own key.
 */
object UserAttributesManager {
    const val KEY_OLD_USER = "sp_key_user_attr_old_user"
    const val KEY_FORBIDDEN_REGION = "sp_key_user_attr_forbidden_region"
    const val KEY_LIMIT_REGION = "sp_key_user_attr_limit_region"
    const val KEY_NOT_GP_INSTALL = "sp_key_user_attr_not_gp_install"

    @JvmStatic
    fun isOldUser(): Boolean = CacheStorage.getBoolean(KEY_OLD_USER, false)

    @JvmStatic
    fun isForbiddenRegion(): Boolean = CacheStorage.getBoolean(KEY_FORBIDDEN_REGION, false)

    @JvmStatic
    fun isLimitRegion(): Boolean = CacheStorage.getBoolean(KEY_LIMIT_REGION, false)

    @JvmStatic
    fun isNotGpInstall(): Boolean = CacheStorage.getBoolean(KEY_NOT_GP_INSTALL, false)

    /** Ads are requested only for a new Play user outside the forbidden and limited regions. */
    @JvmStatic
    fun isRequestAd(): Boolean = !isOldUser() && !isForbiddenRegion() && !isLimitRegion() && !isNotGpInstall()
}
