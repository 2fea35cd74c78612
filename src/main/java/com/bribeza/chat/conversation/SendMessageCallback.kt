/*
 * Handles the reply to one question for one role and conversation. Every data call forwards the
 * trimmed text to the role's listener, and isReady makes sure onStart fires only on the first call
 * of each reply. When isSuccess is true, image links are cut out of the text. Then the question,
 * the remaining answer and one photo message per link are stored in that order, and the listener
 * gets onFinish and then onMessagesSaved. Errors and completed replies both reset isReady.
 */
package com.bribeza.chat.conversation

import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem
import okhttp3.Response

class SendMessageCallback(
    private val roleId: String,
    private val conversationId: String,
    private val questionText: String,
    private val userUuid: String,
    private val serverUuid: String,
)

: DemoHemiIsmAction.IsoExaDeHemiView_2 {

    /**
     * True means the next data call is the first of a reply and must trigger onStart.
     */
    var isReady = true

    /**
     * Resets isReady so a later reply on this callback begins with onStart again.
     */
    override fun IstGeoIshNeoSpeical(code: Int, e: Throwable?, response: Response?) {
        MessageHelper.listeners()[roleId]?.onError(conversationId)
        isReady = true
    }

    override suspend fun TionMilliMicroInterstitial(data: String, isSuccess: Boolean) {
        if (isReady) {
            MessageHelper.listeners()[roleId]?.onStart()
            isReady = false
        }
        // trim(' ') strips only spaces, so " hi\n\n" becomes "hi\n\n" and then "hi" after trailing
        // newlines are removed.
        val text = data.trim(' ').trimEnd('\n')

        MessageHelper.listeners()[roleId]?.onMessage(text)

        // Only a finished reply is split up and stored
        if (!isSuccess) return

        val photoUrlList = mutableListOf<String>()
        var remoteMd = text

        try {
            val matcher = MessageHelper.imgPattern.matcher(remoteMd)
            // Iterate all img patterns
            while (matcher.find()) {
                val imgStart = matcher.start()
                val imgEnd = matcher.end()

                // Skips any match whose positions fall outside the current text, so the substring
                // call never throws.
                if (imgStart < 0 || imgEnd <= 0 || imgEnd > remoteMd.length) {
                    continue
                }

                val url = remoteMd.substring(imgStart, imgEnd)
                photoUrlList.add(url)
            }
        } catch (e: Throwable) {
            // a failed match keeps the urls collected so far
        }

        if (photoUrlList.isNotEmpty()) {

            // remove all image url(s) from the text
            photoUrlList.forEach { url ->
                remoteMd = remoteMd.replace(url, "")
            }
            // clear empty line(s)
            remoteMd = remoteMd.trimEnd('\n')
        }

        // Trailing newlines are trimmed again whether or not any links were removed.
        remoteMd = remoteMd.trimEnd('\n')
        // Captured before the inserts run, so every photo message in this reply gets the same
        // choice of timestamp.
        val isPostEvent = MessageHelper.listeners()[roleId] != null

        MessageHelper.listeners()[roleId]?.onMessage(remoteMd)

        val newMessages = mutableListOf<ChatMessageInfo>()

        run {
            val chatItems = arrayListOf(
                ChatItem("text", questionText)
            )

            val message = ChatMessageInfo(
                id = 0L,
                conversationId = conversationId,
                messageItems = chatItems,
                state = "success",
                from = "user",
            ).apply { uuid = userUuid }

            // Inserts suspend one at a time, so stored ids and newMessages follow the order
            // question, answer, photos.
            MessageHelper.insertMessage(message)
            newMessages.add(message)
        }

        run {
            val chatItems = arrayListOf(
                ChatItem("text", remoteMd)
            )

            val message = ChatMessageInfo(
                id = 0L,
                conversationId = conversationId,
                messageItems = chatItems,
                state = "success",
                from = "server",
                answerOfInput = questionText,
            ).apply { uuid = serverUuid }
            MessageHelper.insertMessage(message)
            newMessages.add(message)
        }

        photoUrlList.forEach { url ->
            val chatItems = arrayListOf(
                ChatItem("img", url)
            )
            val message = ChatMessageInfo(
                id = 0L,
                conversationId = conversationId,
                messageItems = chatItems,
                state = "success",
                from = "photo",
                answerOfInput = questionText
            ).apply {
                // The timestamp is set only if a listener was attached when the reply was
                // processed; otherwise it is 0.
                photoCreateTime = if (isPostEvent) System.currentTimeMillis() else 0L
            }
            MessageHelper.insertMessage(message)
            newMessages.add(message)
        }

        ChatAnalytics.logRecvMessage(ProxyBaseApplication.appContext)
        ChatTimesManager.consumeChatTime()
        // With no listener attached, the role list's last message is updated instead.
        if (MessageHelper.listeners()[roleId] == null) {
            UserRoleListManager.updateLastMessage(roleId, remoteMd, System.currentTimeMillis(), 1)
        }

        // onFinish fires before onMessagesSaved, so the listener sees the final text before the
        // stored messages.
        MessageHelper.listeners()[roleId]?.onFinish(remoteMd, conversationId)
        MessageHelper.listeners()[roleId]?.onMessagesSaved(conversationId, newMessages)

        // Ready for the next reply to trigger onStart.
        isReady = true
    }

    override fun IsoExaDeHemiView() {
    }

}
