package com.bribeza.chat

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.conversation.ChatRolePhotoActivity
import com.bribeza.chat.conversation.AdSettings
import com.bribeza.chat.conversation.ConversationChatActivity
import com.bribeza.chat.conversation.dialog.PromptInputDialog
import com.bribeza.chat.conversation.fragment.RoleConversationFragment
import com.bribeza.chat.data.ChatDataBase
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.SDTaskStatus
import com.bribeza.chat.data.Status
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.model.AIArtViewModel
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.teltatix.net.common.ServerTestBase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import server.ChatEndpoints

/** The AI chat (J26) against the replacement server: the streamed reply, an AI-art task, the role photo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationChatActivityTest : ServerTestBase() {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun initBase() {
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        ProxyBaseApplication.Builder().setApplication(app).initSp().initHttp().build()
        AppInitializer.getInstance(app).initializeComponent(YoloRepositoryHttpInitializer::class.java)
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    private fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the chat with role_1 as the app does, once its conversation is ready. */
    private fun openChat(): RoleConversationFragment {
        val role = UserRoleListManager.findRoleItem("role_1")!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ConversationChatActivity.start(host, role, "test")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ConversationChatActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ConversationChatActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as RoleConversationFragment
        waitFor("the conversation") { fragment.ProtoIsoExaHilt().currentConversation != null }
        return fragment
    }

    @Test
    fun sentMessageGetsTheStreamedReplyInTheListAndTheDatabase() {
        val fragment = openChat()
        val viewModel = fragment.ProtoIsoExaHilt()

        val binding = fragment.MegaThermoTouch()!!
        binding.DemoCentiSuperMain.setText("tell me about the sea")
        binding.IousNessDeciPoup.performClick()
        assertEquals("", binding.DemoCentiSuperMain.text.toString())

        val reply = "Mira heard you say: tell me about the sea"
        waitFor("the reply") { viewModel.messageList.any { it.from == "server" && it.messageItems[0].content == reply } }
        waitFor("the list") { fragment.BiPetaAteUnSpeical().currentList.any { it.from == "server" } }
        val stored = runBlocking {
            ChatDataBase.getInstance().chatConversationDao().TionMilliMicroInterstitial("role_1")
                .flatMap { it.messages }.filter { it.conversationId == viewModel.currentConversation!!.conversationId }
        }
        assertEquals(listOf("user" to "tell me about the sea", "server" to reply),
            stored.filter { it.from == "user" || it.from == "server" }.sortedBy { it.id }.map { it.from to it.messageItems[0].content })
        assertEquals("tell me about the sea", ChatEndpoints.questions.last())
    }

    @Test
    fun sentMessageGetsTheWholeReply() {
        val result = runBlocking { ChatRepository.getInstance().sendMessage(ChatParams("role_1", "c1", "hello there")).first() }
        assertEquals("Mira heard you say: hello there", result.answer)
    }

    @Test
    fun promptDialogHandsThePromptAndRatioToItsSendCallback() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.ChatTheme)
        val activity = controller.setup().get()
        val dialog = PromptInputDialog.newInstance()
        var sent: Triple<String, RatioItem, String>? = null
        dialog.onSendCallback = { prompt, ratio, inspirationId -> sent = Triple(prompt, ratio, inspirationId) }
        dialog.show(activity.supportFragmentManager, null)
        ViewModelProvider(activity)[AIArtViewModel::class.java].selectRatio(RatioItem("2:3", 512, 768))
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<EditText>(R.id.chat_et_prompt).setText("a red boat")
        AdSettings.adState().value = true
        try {
            dialog.requireView().findViewById<View>(R.id.chat_create).performClick()
            waitFor("the send") { sent != null }
        } finally {
            AdSettings.adState().value = false
        }
        assertEquals("a red boat", sent!!.first)
        assertEquals(RatioItem("2:3", 512, 768), sent!!.second)
    }

    @Test
    fun aiArtTaskEndsWithItsImage() {
        val viewModel = AIArtViewModel()
        viewModel.sendPrompt("fog")
        val flow = runBlocking { viewModel.newTxt2ImgTask("a lighthouse at night", RatioItem("2:3", 512, 768)) }
        val taskId = flow.value.EthnoSocioMain()!!.taskId
        assertTrue(taskId.isNotEmpty())
        assertEquals("512*768", ChatEndpoints.tasks[taskId]!!.get("size").asString)
        // The prompt typed in the dialog goes with the task as its negative prompt.
        assertEquals("fog", ChatEndpoints.tasks[taskId]!!.get("negative_prompt").asString)
        var record: SDTaskRecord? = null
        waitFor("the finished task", 30) {
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            val state = flow.value
            if (state.MilliHyperNative() == Status.SUCCESS) record = state.EthnoSocioMain()
            record != null
        }
        assertEquals(SDTaskStatus.FINISH, record!!.status)
        assertEquals(listOf(server.url() + "/chat/files/art/$taskId.png"), record!!.urls)
    }

    @Test
    fun resendOfAFailedAiArtTaskFillsTheSameMessage() {
        val fragment = openChat()
        val viewModel = fragment.ProtoIsoExaHilt()
        val failed = ChatMessageInfo(conversationId = viewModel.currentConversation!!.conversationId, from = "server_ai_art",
            state = "fail", messageItems = arrayListOf(ChatItem("img", "a lighthouse at night", ratio = "1:1", taskId = "old")))
        viewModel.messageList.add(failed)
        viewModel.scrollToBottom()
        val list = fragment.MegaThermoTouch()!!.PhotoInIshMenu
        waitFor("the resend button") { list.findViewById<View>(R.id.chat_resend_button)?.isShown == true }
        list.findViewById<View>(R.id.chat_resend_button).performClick()

        waitFor("the resent task's image", 30) {
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            failed.state == "success"
        }
        val taskId = failed.messageItems[0].taskId
        assertEquals("a lighthouse at night", ChatEndpoints.tasks[taskId]!!.get("prompt").asString)
        assertEquals(server.url() + "/chat/files/art/$taskId.png", failed.messageItems[0].url)
    }

    @Test
    fun rolePhotoShowsTheImage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ChatRolePhotoActivity.start(host, server.url() + "/chat/files/role/role_1.png", "role_1", ChatRolePhotoActivity.FROM_ROLE_PHOTO)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ChatRolePhotoActivity::class.java, intent).setup().get()
        val image = activity.findViewById<android.widget.ImageView>(R.id.chat_photo_image)
        waitFor("the photo") { (image.drawable as? BitmapDrawable)?.bitmap != null }
        assertEquals(64, (image.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_photo_loading).visibility)
    }
}
