/*
 * Sends a user's question for a role and tracks the work per role id. sendMessage stores the
 * question and starts a coroutine on the IO dispatcher. That coroutine builds a
 * SendMessageCallback and passes its error and data methods as lambdas to EggInfraTorsoIsm. The
 * callback reads listeners() again on every event, so a listener registered or unregistered while
 * a reply is in progress takes effect at once.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.request.ChatParams
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object MessageHelper {

    private val TAG = MessageHelper::class.java.simpleName
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Keyed by role id; each new send overwrites the entry, so only the latest job for a role is
     * tracked.
     */
    private val jobs = mutableMapOf<String, Job>()
    private val questions = mutableMapOf<String, String>()
    /**
     * Unregistering keeps the key with a null value, and callbacks treat null as "no screen
     * attached".
     */
    private var listenerMap = mutableMapOf<String, ConversationListener?>()

    // Finds image links inside a server reply
    internal val imgPattern: Pattern by lazy {
        // The pattern matches a run of non-whitespace ending in an image extension, in any case,
        // such as "cat.PNG". Without MULTILINE, $ anchors to the end of input, so a match must end
        // the text.
        Pattern.compile("([^\\s]+(\\.(?i)(jpe?g|png|gif|bmp))\$)")
    }

    interface ConversationListener {

        fun onStart()

        fun onMessage(text: String)

        fun onMessagesSaved(conversationId: String, messages: List<ChatMessageInfo>)

        fun onFinish(text: String, conversationId: String)

        fun onError(conversationId: String)

    }

    fun registerListener(roleId: String, listener: ConversationListener) {
        listenerMap[roleId] = listener
    }

    fun unregisterListener(roleId: String) {
        listenerMap[roleId] = null
    }

    fun listeners() = listenerMap

    /**
     * False if the role never sent anything, or if its latest job has completed or been cancelled.
     */
    fun isRunning(roleId: String): Boolean {
        val job = jobs[roleId]
        return job != null && job.isActive
    }

    fun getQuestion(roleId: String): String? = questions[roleId]

    fun sendMessage(
        roleId: String, question: String,
        conversationId: String, params: ChatParams,
        userUuid: String, serviceUUid: String
    ) {
        questions[roleId] = question
        // Each send gets its own callback, so the isReady state is never shared between two sends.
        jobs[roleId] = scope.launch(Dispatchers.IO) {
            val callback = SendMessageCallback(roleId, conversationId, question, userUuid, serviceUUid)
            EggInfraTorsoIsm(
                params,
                { throwable, code, response -> callback.IstGeoIshNeoSpeical(code, throwable, response) },
                { code, data -> callback.TionMilliMicroInterstitial(data, code) })
        }
    }

    internal suspend fun insertMessage(info: ChatMessageInfo) {
        // Writes the id returned by the repository back into the same object, so callers keep a
        // reference that carries the stored id.
        info.id = ChatRepository.getInstance().insertMessage(info)
    }

}
