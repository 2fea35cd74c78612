package com.bribeza.base.auth

import android.content.Context
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.bribeza.base.installl.InstallInfoManager
import com.bribeza.cache.storage.CacheStorage
import java.util.Locale

/**
 * What the app knows of its user: region limits, where the app was installed from, whether the
 * user is an old one, and from these whether ads are requested. The rules come from
 * user_attribute_config.json (handed in by ReferrerProvider and stored), the install source from
 * the install attribution.
 */
object UserAttributesManager {
    private const val KEY_CONFIG = "sp_key_user_attributes_config"

    @Volatile
    private var config: UserAttributesConfig? = null

    /** Keeps and stores the rules; the stored ones serve until the next start hands them in. */
    @JvmStatic
    fun init(context: Context, config: UserAttributesConfig) {
        this.config = config
        CacheStorage.put(KEY_CONFIG, config)
    }

    @JvmStatic
    fun getConfig(): UserAttributesConfig = config
        ?: CacheStorage.getOrDefault<UserAttributesConfig?>(KEY_CONFIG, null, UserAttributesConfig::class.java)?.also { config = it }
        ?: UserAttributesConfig()

    /** The SIM's country, else the locale's, upper case. */
    @JvmStatic
    fun getRegion(): String {
        val tm = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = tm?.simCountryIso.orEmpty()
        return sim.ifEmpty { Locale.getDefault().country }.uppercase(Locale.ROOT)
    }

    @JvmStatic
    fun isForbiddenRegion(): Boolean = getConfig().forbiddenRegions.any { it.equals(getRegion(), true) }

    @JvmStatic
    fun isLimitRegion(): Boolean = getConfig().limitRegions.any { it.equals(getRegion(), true) }

    /**
     * Installed through a campaign (the install attribution's utm source is not an organic one),
     * not found in the Play Store by the user.
     */
    @JvmStatic
    fun isNotGpInstall(): Boolean = InstallInfoManager.isUtmSourceAccepted()

    /** Installed before the config's old-user time. */
    @JvmStatic
    fun isOldUser(): Boolean {
        val before = getConfig().oldUserInstalledBefore
        if (before <= 0) return false
        val app = Utils.getApp()
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime < before
        } catch (e: Exception) {
            false
        }
    }

    /** Ads are requested for a campaign install of a new user outside the limited regions. */
    @JvmStatic
    fun isRequestAd(): Boolean =
        isNotGpInstall() && !isOldUser() && !isForbiddenRegion() && !isLimitRegion()
}
