/*
 * Signals that loading has finished by setting the loading event to true.
 */
package com.bribeza.chat.conversation

suspend fun ConversationViewModel.finishLoading() {
    loadingEvent.value = true
}
