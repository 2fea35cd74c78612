package com.bribeza.chat.data

/** Each conversation's history (prologue, questions and replies) sent along with a new question. */
class MessageManager private constructor() {
    private val histories = mutableMapOf<String, MutableList<String>>()

    /** Forgets the histories held in memory; they are rebuilt from the next replies. */
    fun NeoPrePostTouch() {
        histories.clear()
    }

    companion object {
        @JvmField
        val IsoExaDeHemiView_5 = MessageManager()

        fun saveHistory(conversationId: String, chain: List<String>) {
            IsoExaDeHemiView_5.histories.getOrPut(conversationId) { mutableListOf() }.addAll(chain)
        }

        fun history(conversationId: String): List<String> = IsoExaDeHemiView_5.histories[conversationId].orEmpty().toList()
    }
}
