package com.bribeza.chat.config

/** The chat's feature switches. */
class AppConfig private constructor() {
    /** Whether roles with an AI-art style show the AI-art guide. */
    var enabledGenerateImg = true

    companion object {
        private val instance = AppConfig()

        fun getInstance() = instance
    }
}
