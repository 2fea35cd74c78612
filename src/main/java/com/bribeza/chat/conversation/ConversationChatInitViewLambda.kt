/*
 * Sets up the conversation screen: it shows the in-progress task banner, starts the launch block
 * in the activity's lifecycle scope, and wires the retry button to scroll to the newest AI art
 * message.
 */
package com.bribeza.chat.conversation

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ConversationChatInitViewLambda(
    private val activity: ConversationChatActivity
) : Function0<Unit> {
    override fun invoke() {

        activity.binding.apply {
            taskBeingGenerated.visibility = View.VISIBLE
        }

        activity.lifecycleScope.launch(block = ConversationChatInitViewLaunch(activity))

        // Scroll to the most recent AI art message.
        activity.binding.retryButton.setOnClickListener {
            // Searches backward from the last message so the newest match wins. Messages with no
            // items are skipped, and if none matches, nothing scrolls.
            var currentIndex = activity.messageAdapter.data.size - 1
            while (currentIndex >= 0) {
                val msg = activity.messageAdapter.data[currentIndex]
                if (msg.messageItems.isNotEmpty()) {
                    val item = msg.messageItems.first()
                    if (msg.from == "server_ai_art") {
                        activity.binding.chatRecyclerView.scrollToPosition(currentIndex)
                        break
                    }
                }
                currentIndex -= 1
            }
        }
    }
}
