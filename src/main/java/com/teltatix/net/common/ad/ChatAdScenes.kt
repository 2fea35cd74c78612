/*
 * Holds scene key strings for ad placements around chat pages.
 */
package com.teltatix.net.common.ad

object ChatAdScenes {
    const val ENTER_CHAT_ROL = "ad_scenes_enter_chat_rol"
    const val LEAVE_CHAT_PAGE = "ad_scenes_leave_chat_page"
    const val WITH_CHAT_TIMES = "ad_scenes_with_chat_times"
}
