package com.bribeza.networklibrary.common.util

import com.bribeza.networklibrary.common.model.HttpInstallInfoBean

/**
 * The install attribution whose channel and utm fields go into each request, and the utm source
 * sent when there is none; set by the install attribution.
 */
object InstallInfoHolder {
    @Volatile
    private var installInfo: HttpInstallInfoBean? = null
    @Volatile
    private var defaultUtmSource: String = ""

    @JvmStatic
    fun getInstallInfo(): HttpInstallInfoBean? = installInfo

    @JvmStatic
    fun setInstallInfo(info: HttpInstallInfoBean?) {
        installInfo = info
    }

    @JvmStatic
    fun getDefaultUtmSource(): String = defaultUtmSource

    @JvmStatic
    fun setDefaultUtmSource(source: String?) {
        defaultUtmSource = source ?: ""
    }
}
