package com.bribeza.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribeza.chat.data.MessageManager
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.ChatUserInfo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The conversation with one role: its message list, the streamed reply (through MessageHelper)
 * and the AI-art messages. The list lives in [messageList]; setting one of the change signals
 * publishes a copy of it to [PolyIsmBioContent].
 */
class ConversationViewModel : ViewModel() {

    val messageList = arrayListOf<ChatMessageInfo>()
    private val messages = MutableLiveData<List<ChatMessageInfo>>(emptyList())
    private val roles = MutableLiveData<List<ChatUserInfo>>(emptyList())
    private var roleUsers: List<ChatUserInfo> = emptyList()

    /** Publishes the list whenever it is set. */
    inner class ListSignal : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            messages.value = ArrayList(messageList)
        }
    }

    val loadingEvent = ListSignal()
    val messageListChanged = ListSignal()
    /** Set while a reply streams in; the last row is redrawn. */
    val streamingEvent = MutableLiveData<Boolean>()

    var role = RoleItem()
        private set
    var currentConversation: ChatConversation? = null
    private var sending = false

    /** The chat users shown in the role list. */
    fun EthnoMicroShow(): List<ChatUserInfo> = roleUsers

    fun IcShipUltraLayout(users: List<ChatUserInfo>) {
        roleUsers = users
        roles.value = users
    }

    fun BiPetaAteUnSpeical(): LiveData<List<ChatUserInfo>> = roles

    /** The messages shown. */
    fun PolyIsmBioContent(): LiveData<List<ChatMessageInfo>> = messages

    fun AeroScriboBroad(): LiveData<Boolean> = streamingEvent

    /** The current role. */
    fun MegaThermoTouch(): RoleItem = role

    /** Whether a reply is being generated. */
    fun OctoMentUnGrand(): Boolean = sending

    fun setSending(value: Boolean) {
        sending = value
    }

    /** Switches to a role: its conversations are loaded by [PhonoPreGeoFrame]. */
    fun UnGeoAteAlBasic(model: RoleItem) {
        if (sending) MessageHelper.unregisterListener(role.roleId)
        role = model
        sending = MessageHelper.isRunning(model.roleId)
        messageList.clear()
        currentConversation = null
        messageListChanged.value = true
    }

    /** Loads the role's stored conversations, or starts one with the prologue. */
    fun PhonoPreGeoFrame(callback: (List<ChatConversationsCombo>) -> Unit) {
        viewModelScope.launch { initConversation(role.roleId, callback) }
    }

    fun createConversation(callback: (ChatConversation) -> Unit) {
        viewModelScope.launch {
            val conversation = ChatConversation(roleId = role.roleId, conversationName = role.roleName)
            conversation.id = ChatRepository.getInstance().insertConversation(conversation)
            currentConversation = conversation
            callback(conversation)
        }
    }

    fun persistMessage(message: ChatMessageInfo) {
        viewModelScope.launch { insertMessage(message) }
    }

    fun scrollToBottom() {
        messageListChanged.value = true
    }

    /** Removes the rows that stand only while a reply is pending. */
    fun clearLoading() {
        messageList.removeAll { it.id == 0L && (it.from == "user" || it.from == "wait" || it.state == "generating") }
    }

    /** Sends the user's text; false while another reply is pending. */
    fun FemtoNessHypoSwitch(text: String): Boolean {
        val conversationId = currentConversation?.conversationId ?: return false
        if (sending) return false
        messageList.add(ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(ChatItem("text", text)), from = "user"))
        messageList.add(ChatMessageInfo(conversationId = conversationId, from = "wait", answerOfInput = text, state = "waiting"))
        messageListChanged.value = true
        requestAnswer(conversationId, text)
        return true
    }

    fun requestAnswer(conversationId: String, question: String) {
        setSending(true)
        val roleId = role.roleId
        MessageHelper.registerListener(roleId, listener(question))
        val params = ChatParams(roleId, conversationId, question, MessageManager.history(conversationId))
        MessageHelper.sendMessage(roleId, question, conversationId, params, UUID.randomUUID().toString(), UUID.randomUUID().toString())
    }

    private fun listener(question: String) = object : MessageHelper.ConversationListener {
        override fun onStart() {
            viewModelScope.launch(Dispatchers.Main) {
                currentConversation?.let { onStartReceive(this@ConversationViewModel, it) }
            }
        }

        override fun onMessage(text: String) {
            viewModelScope.launch(Dispatchers.Main) { checkMessageOnStreamReceive(text) }
        }

        override fun onMessagesSaved(conversationId: String, messages: List<ChatMessageInfo>) {
            MessageManager.saveHistory(conversationId, messages.flatMap { m -> m.messageItems.map { it.content } })
            viewModelScope.launch(Dispatchers.Main) { onReceivedEnd(this@ConversationViewModel, messages, conversationId, question) }
        }

        override fun onFinish(text: String, conversationId: String) {
            viewModelScope.launch(Dispatchers.Main) { onMessageReceived(this@ConversationViewModel) }
        }

        override fun onError(conversationId: String) {
            viewModelScope.launch(Dispatchers.Main) { onReceivedError(this@ConversationViewModel, question, conversationId) }
        }
    }

    /** A failed reply: the question stays, marked failed. */
    fun markFailed(question: String, conversationId: String) {
        setSending(false)
        messageList.removeAll { it.id == 0L && (it.from == "wait" || it.state == "generating") }
        messageList.lastOrNull { it.from == "user" && it.messageItems.firstOrNull()?.content == question }?.state = "fail"
        messageListChanged.value = true
    }

    /** Adds an AI-art request; [onAdded] starts its task. */
    fun MegaProtoInfraHome(prompt: String, ratio: RatioItem, inspirationId: String, onAdded: () -> Unit) {
        if (currentConversation == null) return
        onAdded()
    }

    /** Stores the user's prompt and the image message of the new task. */
    fun MultiItySocioSwitch(prompt: String, ratio: RatioItem, style: String, taskId: String) {
        val conversationId = currentConversation?.conversationId ?: return
        val user = ChatMessageInfo(conversationId = conversationId, from = "user_ai_art",
            messageItems = arrayListOf(ChatItem("text", prompt, ratio = ratio.radio, inspirationId = style)))
        val art = ChatMessageInfo(conversationId = conversationId, from = "server_ai_art", state = "generating",
            messageItems = arrayListOf(ChatItem("img", prompt, ratio = ratio.radio, taskId = taskId, inspirationId = style)))
        messageList.add(user)
        messageList.add(art)
        persistMessage(user)
        persistMessage(art)
        messageListChanged.value = true
    }

    /** Points the failed image message of [oldTaskId] at its retry task [taskId]. */
    fun AblePicoHypoRetrofit(oldTaskId: String, taskId: String) {
        val message = aiArtMessage(oldTaskId) ?: return
        message.messageItems.first().taskId = taskId
        message.state = "generating"
        message.extra = ""
        messageListChanged.value = true
        viewModelScope.launch {
            ChatRepository.getInstance().updateMessages(message.id, message.messageItems)
            ChatRepository.getInstance().updateState(message.id, "generating")
        }
    }

    /** Sets a task's progress; returns the row, -1 if none. */
    fun OxiDemoIzeContent(taskId: String?, process: Int): Int {
        val index = messageList.indexOfFirst { it.from == "server_ai_art" && it.messageItems.firstOrNull()?.taskId == taskId }
        if (index != -1) messageList[index].extra = process.toString()
        return index
    }

    /** Sets a task's image; returns the row, -1 if none. */
    fun PetaTionInfraBroad(taskId: String?, url: String): Int {
        val index = messageList.indexOfFirst { it.from == "server_ai_art" && it.messageItems.firstOrNull()?.taskId == taskId }
        if (index == -1) return -1
        val message = messageList[index]
        message.state = "success"
        message.messageItems.first().url = url
        viewModelScope.launch { modifyAiArtMessageImage(message, message.messageItems.first()) }
        return index
    }

    /** Sets the state of a task's image message. */
    fun DeciProtoAeroContent(taskId: String, state: String) {
        val message = aiArtMessage(taskId) ?: return
        message.state = state
        messageListChanged.value = true
        viewModelScope.launch { ChatRepository.getInstance().updateState(message.id, state) }
    }

    private fun aiArtMessage(taskId: String) =
        messageList.firstOrNull { it.from == "server_ai_art" && it.messageItems.firstOrNull()?.taskId == taskId }

    /** Stores a message's changed items (a voice length). */
    fun PicoInfraSuperAD(message: ChatMessageInfo) {
        viewModelScope.launch { ChatRepository.getInstance().updateMessages(message.id, message.messageItems) }
    }

    override fun onCleared() {
        MessageHelper.unregisterListener(role.roleId)
    }
}
