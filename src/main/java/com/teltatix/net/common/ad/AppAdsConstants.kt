/*
 * Scene keys for ads on chat times, entering a chat role and leaving the chat page.
 */
package com.teltatix.net.common.ad

object AppAdsConstants {
    const val AD_SCENES_WITH_CHAT_TIME = "ad_scenes_with_chat_times"
    const val AD_SCENES_ENTER_CHAT_ROLE = "ad_scenes_enter_chat_rol"
    const val AD_SCENES_LEAVE_CHAT_PAGE = "ad_scenes_leave_chat_page"
}
