/*
 * Reports chat screen analytics events to Firebase Analytics through one singleton object. Each
 * public log method builds a Bundle holding the matching ActionName code and, for some events, an
 * entrance page name or a content string. It then hands that Bundle to logEvent together with the
 * matching EventName. logEvent is the only place that calls FirebaseAnalytics, so the region check
 * inside it gates every event sent from here. Callers supply only a Context and, where needed, a
 * PageName value or the content text.
 */
package com.bribeza.chat.conversation

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 聊天埋点工具类
 * 使用 FirebaseAnalytics 统一上报（输出到 Firebase 控制台）
 */
object ChatAnalytics {

    // ==================== 事件名定义 ====================

    object EventName {
        /** 页面显示 */
        const val EVENT_PAGE_SHOW = "ud_chat_page_show"

        /** 页面退出/返回 */
        const val EVENT_CLICK_BACK = "ud_chat_page_click_back"

        /** 输入内容 */
        const val EVENT_INPUT_CONTENT = "ud_chat_page_input_content"

        /** 点击推荐按钮 */
        const val EVENT_CLICK_RECOMMEND = "ud_chat_page_click_recommend"

        /** 点击灵感按钮 */
        const val EVENT_CLICK_INSPIRATION = "ud_chat_page_click_inspiration"

        /** 接受新消息 */
        const val EVENT_RECV_MSG = "ud_chat_page_recv_msg"

        /** 聊天入口展示 */
        const val EVENT_ENTRANCE_SHOW = "ud_chat_entrance_show"
    }

    // ==================== 参数键名定义 ====================

    object ParamKey {
        /** 页面名称：首页 / 消息 / 摘要界面 */
        const val PARAM_ENTRANCE = "entrance"

        /** 内容动作：显示页面 / 点击推荐 / 点击灵感 / 输入内容 / 接受新消息 / 点击返回 */
        const val PARAM_ACTION = "action"

        /** 内容- 输入或选中本次聊天的内容 */
        const val PARAM_CONTENT = "content"
    }

    // ==================== 页面名称常量 ====================

    object PageName {
        /**
         * Values that callers pass as the entrance parameter to logPageShow and logEntranceShow;
         * nothing here checks that only these three are used.
         */
        const val HOME = "Home"
        const val MESSAGE = "Message"
        const val SUMMARY = "Summary"
    }

    // ==================== 动作名称常量 ====================

    object ActionName {
        /**
         * Each action code is written under the action key and pairs one-to-one with an EventName
         * constant, for example CLICK_BACK goes with EVENT_CLICK_BACK in logClickBack.
         */
        const val SHOW_PAGE = "10_show_page"
        const val INPUT_CONTENT = "20_input_content"
        const val CLICK_RECOMMEND = "21_click_recommend"
        const val CLICK_INSPIRATION = "22_click_inspiration"
        const val RECV_MSG = "60_recv_msg"
        const val CLICK_BACK = "50_click_back"
        const val SHOW_ENTRANCE = "01_show_entrance"
    }

    // ==================== 上报方法 ====================

    /**
     * 页面显示
     * @param entrance 来源页面：PageName.HOME / PageName.MESSAGE / PageName.SUMMARY
     */
    fun logPageShow(context: Context, entrance: String) {
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.SHOW_PAGE)
            putString(ParamKey.PARAM_ENTRANCE, entrance)
        }
        logEvent(context, EventName.EVENT_PAGE_SHOW, params)
    }

    /**
     * 输入内容
     * @param content 用户输入 / 选中的内容
     */
    fun logInputContent(context: Context, content: String) {
        // The content string is put into the Bundle unchanged, so whatever text the caller passes
        // becomes an event parameter.
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.INPUT_CONTENT)
            putString(ParamKey.PARAM_CONTENT, content)
        }
        logEvent(context, EventName.EVENT_INPUT_CONTENT, params)
    }

    /**
     * 点击推荐按钮
     */
    fun logClickRecommend(context: Context) {
        // Button and message events carry only the action code, with no entrance or content
        // parameter.
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.CLICK_RECOMMEND)
        }
        logEvent(context, EventName.EVENT_CLICK_RECOMMEND, params)
    }

    /**
     * 点击灵感按钮
     */
    fun logClickInspiration(context: Context) {
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.CLICK_INSPIRATION)
        }
        logEvent(context, EventName.EVENT_CLICK_INSPIRATION, params)
    }

    /**
     * 接受新消息
     */
    fun logRecvMessage(context: Context) {
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.RECV_MSG)
        }
        logEvent(context, EventName.EVENT_RECV_MSG, params)
    }

    /**
     * 点击返回按钮
     */
    fun logClickBack(context: Context) {
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.CLICK_BACK)
        }
        logEvent(context, EventName.EVENT_CLICK_BACK, params)
    }

    /**
     * 聊天入口展示
     * @param entrance 来源页面：PageName.HOME / PageName.MESSAGE / PageName.SUMMARY
     */
    fun logEntranceShow(context: Context, entrance: String) {
        val params = Bundle().apply {
            putString(ParamKey.PARAM_ACTION, ActionName.SHOW_ENTRANCE)
            putString(ParamKey.PARAM_ENTRANCE, entrance)
        }
        logEvent(context, EventName.EVENT_ENTRANCE_SHOW, params)
    }

    // ==================== 内部实现 ====================

    fun logEvent(context: Context?, eventName: String?, params: Bundle?) {
        // auth 模块判定为真时跳过上报
        if (com.bribeza.base.auth.UserAttributesManager.isForbiddenRegion()) return
        // Reached only when the region check returns false. The !! operators throw
        // NullPointerException if context or eventName is null, while params is passed through
        // even when it is null.
        FirebaseAnalytics.getInstance(context!!).logEvent(eventName!!, params)
    }
}
