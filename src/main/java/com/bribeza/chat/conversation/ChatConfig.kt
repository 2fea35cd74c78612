package com.bribeza.chat.conversation

import com.bribeza.chat.data.response.RatioItem

/** The chat's display settings: AI-art ratios and whether photos may be screenshot. */
class ChatConfig private constructor() {
    var screenshotAllowed: Boolean? = false

    val ratios = listOf(
        RatioItem("1:1", 512, 512), RatioItem("2:3", 512, 768), RatioItem("3:2", 768, 512),
        RatioItem("9:16", 576, 1024), RatioItem("16:9", 1024, 576),
    )

    companion object {
        val instance = ChatConfig()
    }
}
