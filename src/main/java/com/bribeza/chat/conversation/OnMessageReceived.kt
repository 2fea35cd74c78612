/*
 * Clears the view model's sending flag, then finishes its loading state.
 */
package com.bribeza.chat.conversation

internal suspend fun onMessageReceived(viewModel: ConversationViewModel) {
    viewModel.setSending(false)
    viewModel.finishLoading()
}
