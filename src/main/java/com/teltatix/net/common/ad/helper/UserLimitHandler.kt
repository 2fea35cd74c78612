/*
 * Turns UserAttributesManager's flags into ad and region decisions. initAdState copies the
 * ad-request flag into Telsavio's global switch, which AdBannerUtil checks before loading banners.
 * The other methods derive the config URL, the VIP dialog choice and the usage limit from the same
 * flags.
 */
package com.teltatix.net.common.ad.helper

import com.teltatix.net.common.constants.HttpUrlConstants
import com.telsavio.telsavio.Telsavio
import com.bribeza.base.auth.UserAttributesManager

object UserLimitHandler {
    var TAG: String = UserLimitHandler::class.java.getSimpleName()

    fun initAdState() {
        val isRequestAd = isRequestAd()
        val builder = StringBuilder()
        builder.append("是否请求广告:").append(isRequestAd).append(", isForbiddenRegion:")
        builder.append(UserAttributesManager.isForbiddenRegion())
            .append(", isLimitRegion:")
        builder.append(UserAttributesManager.isLimitRegion())
            .append(", isNotGpInstall:")
        builder.append(UserAttributesManager.isNotGpInstall())
            .append(", isOldUser:")
        builder.append(UserAttributesManager.isOldUser())
        // Sets the global ads switch from isRequestAd. When it is off, loadBanner returns at once.
        Telsavio.setAdsEnabled(isRequestAd())
    }

    fun isRequestAd(): Boolean {
        return UserAttributesManager.isRequestAd()
    }


    /**
     * 老用户是的逻辑
     */
    fun isShowOldUserUi(): Boolean {
        val oldUser = UserAttributesManager.isOldUser()
        StringBuilder().append("是否老用户逻辑: ").append(oldUser)
        return oldUser
    }

    fun getCfgUrlByAdLimit(): String {
        // Users who get ads use the new-user config URL. All others use the old-user URL.
        val result: String = if (isRequestAd()) {
            HttpUrlConstants.CFG_NEW_USER
        } else {
            HttpUrlConstants.CFG_OLD_USER
        }
        return result
    }

    /**
     * 是否展示VIP弹窗
     */
    fun isShowVipDialog(): Boolean {
        // True only when ads are off and the region is not forbidden. For example, ads off in a
        // limit region gives true, and any forbidden region gives false.
        val result = !isRequestAd() && !UserAttributesManager.isForbiddenRegion()
        StringBuilder().append("是否展示VIP弹窗: ").append(result)
        return result
    }

    /**
     * 判断当前用户是否不能使用
     * */

    fun isLocalRegionsLimit(): Boolean {
        // True if the region is either forbidden or limited.
        val result = UserAttributesManager.isForbiddenRegion() || UserAttributesManager.isLimitRegion()
        StringBuilder().append("是否限制使用: ").append(result)
        return result
    }


}
