/*
 * Logs one named analytics event for each chat action through ChatAnalytics; the role-specific
 * events add the role id.
 */
package com.bribeza.chat.conversation

import android.content.Context
import android.os.Bundle

/** Usage events of the chat's screens, reported through ChatAnalytics. */
object ConversationStats {
    private fun track(context: Context, event: String, roleId: String? = null) {
        // A role_id entry goes into the bundle only when roleId is not null, so the other events
        // are logged with an empty bundle.
        ChatAnalytics.logEvent(context, event, Bundle().apply { roleId?.let { putString("role_id", it) } })
    }

    fun trackOpen(context: Context) = track(context, "ud_chat_prompt_open")

    fun trackInspirationLoaded(context: Context) = track(context, "ud_chat_prompt_inspiration")

    fun trackGenerate(context: Context) = track(context, "ud_chat_prompt_generate")

    fun trackAdLoading(context: Context) = track(context, "ud_chat_prompt_ad_loading")

    fun trackSensitive(context: Context) = track(context, "ud_chat_prompt_sensitive")

    /**
     * The role's id is passed on; for example, role r1 logs ud_chat_role_show with role_id r1.
     */
    fun trackRole(context: Context, roleId: String) = track(context, "ud_chat_role_show", roleId)

    fun trackSend(context: Context, roleId: String) = track(context, "ud_chat_send", roleId)

    fun trackChatTimesRemind(context: Context) = track(context, "ud_chat_times_remind")

    fun trackDownload(context: Context) = track(context, "ud_chat_download_image")

    fun trackTaskFinish(context: Context) = track(context, "ud_chat_ai_art_finish")
}
