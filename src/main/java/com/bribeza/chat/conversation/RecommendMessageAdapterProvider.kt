/*
 * Creates a fresh RecommendMessageAdapter on every invocation.
 */
package com.bribeza.chat.conversation

object RecommendMessageAdapterProvider : Function0<RecommendMessageAdapter> {
    override fun invoke(): RecommendMessageAdapter = RecommendMessageAdapter()
}
