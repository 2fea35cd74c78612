/*
 * On a receive error, passes the question and conversation id to markFailed.
 */
package com.bribeza.chat.conversation

internal suspend fun onReceivedError(
    viewModel: ConversationViewModel,
    question: String,
    conversationId: String
) {
    viewModel.markFailed(question, conversationId)
}
