/*
 * Drives the chat screen end to end against the test server, whose ChatEndpoints record each
 * question and each AI-art task received. initBase nulls the storage statics, builds
 * ProxyBaseApplication with shared preferences and HTTP, and then runs the HTTP initializer for
 * this test's app. openChat starts ConversationChatActivity through its own start helper from a
 * host activity, builds it from the captured intent and waits for the fragment's conversation.
 * Replies arrive on other threads, so waitFor pumps the main looper between short sleeps until a
 * condition holds. Results are then read from the views, the database, the server records and the
 * stored role list under the ChatStore alias.
 */
package com.bribeza.chat

import MetaMacroMilliViewSwitch.IsoExaDeHemiView_2 as ChatStore
import android.app.Application
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.base.installl.InstallInfoManager
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.cache.storage.CacheStorageTest
import com.bribeza.chat.conversation.ChatRolePhotoActivity
import com.bribeza.chat.conversation.ConversationChatActivity
import com.bribeza.chat.conversation.MessageHelper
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
import com.teltatix.net.common.ad.helper.FluxAdSdkHelper
import com.teltatix.net.common.ad.helper.UserLimitHandler
import com.telsavio.handler.handler.InterstitialAdHandler
import com.telsavio.handler.handler.RewardAdHandler
import java.util.UUID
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import server.ChatEndpoints

/**
 * The AI chat (J26) against the replacement server, on the host's default network (Robolectric's
 * connected mobile network, which has no type name): the streamed reply kept across a restart, an
 * AI-art task from the prompt dialog, a voice reply, the role photo and its save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationChatActivityTest : ServerTestBase() {

    /**
     * This is a getter, so each access returns the current test's application rather than one
     * captured earlier.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Only openChat sets this; the tests that close the chat or follow its started activities read
     * it.
     */
    private lateinit var chat: ActivityController<ConversationChatActivity>

    @Before
    fun initBase() {
        CacheStorageTest.resetStorage() // the storage's statics outlive each test's app: start it on this one
        ProxyBaseApplication.Builder().setApplication(app).initSp().initHttp().build()
        // Runs the HTTP initializer component directly for this application, before any request is
        // made.
        AppInitializer.getInstance(app).initializeComponent(YoloRepositoryHttpInitializer::class.java)
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    private fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        // A wall-clock deadline: with the default 15 seconds and 20 ms sleeps, that is roughly 750
        // passes.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // Fails with the name of the awaited thing once the deadline passes.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Runs whatever background work has posted to the main thread, so listeners and
            // LiveData observers see it.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the chat with role_1 as the app does, once its conversation is ready. */
    private fun openChat(): RoleConversationFragment {
        // The !! fails the test at once if role_1 is not among the known roles.
        val role = UserRoleListManager.findRoleItem("role_1")!!
        // A bare host activity lets start build its intent, which the shadow captures instead of
        // launching.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ConversationChatActivity.start(host, role, "test")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ConversationChatActivity::class.java.name, intent.component!!.className)
        chat = Robolectric.buildActivity(ConversationChatActivity::class.java, intent).setup()
        // single() also checks that the chat holds exactly one fragment.
        val fragment = chat.get().supportFragmentManager.fragments.single() as RoleConversationFragment
        // The conversation is set up asynchronously, so the fragment is returned only once its
        // view model holds one.
        waitFor("the conversation") { fragment.ProtoIsoExaHilt().currentConversation != null }
        return fragment
    }

    @Test
    fun sentMessageGetsTheStreamedReplyStoredAndKeptAcrossARestart() {
        val fragment = openChat()
        val viewModel = fragment.ProtoIsoExaHilt()

        val binding = fragment.MegaThermoTouch()!!
        binding.DemoCentiSuperMain.setText("tell me about the sea")
        // Sending clears the input field, which is checked right after.
        binding.IousNessDeciPoup.performClick()
        assertEquals("", binding.DemoCentiSuperMain.text.toString())

        // The test server answers each question with this greeting followed by the question.
        val reply = "Mira heard you say: tell me about the sea"
        // The streamed placeholder ("generating") fills with the text first; the reply row that
        // replaces it, the last row that closing the chat stores, comes with the stream's end.
        waitFor("the reply") { viewModel.PolyIsmBioContent().value?.lastOrNull()?.let { it.state != "generating" && it.messageItems.firstOrNull()?.content == reply } == true }
        // The displayed list must also show the finished server row, not only the view model.
        waitFor("the list") { fragment.BiPetaAteUnSpeical().currentList.any { it.from == "server" && it.state != "generating" } }
        // Reads the stored rows straight from the database, limited to this conversation.
        val stored = runBlocking {
            ChatDataBase.getInstance().chatConversationDao().TionMilliMicroInterstitial("role_1")
                .flatMap { it.messages }.filter { it.conversationId == viewModel.currentConversation!!.conversationId }
        }
        // Only user and server rows are compared, in id order.
        assertEquals(listOf("user" to "tell me about the sea", "server" to reply),
            stored.filter { it.from == "user" || it.from == "server" }.sortedBy { it.id }.map { it.from to it.messageItems[0].content })
        // The server received the question exactly as typed.
        assertEquals("tell me about the sea", ChatEndpoints.questions.last())

        // Closing the chat stores the chat list; the next start's storage reads it back.
        chat.pause().stop().destroy()
        // Dropping the statics and getting the storage again starts it over the same files, as a
        // new process would.
        CacheStorageTest.resetStorage()
        CacheStorage.getInstance(app)
        // single fails unless role_1 appears exactly once, and its last message must be the reply.
        assertEquals(reply, ChatStore.TionMilliMicroInterstitial().userList.single { it.roleId == "role_1" }.lastMessage)
    }

    @Test
    fun aiArtButtonOpensThePromptDialogWhoseCreateMakesATask() {
        // A campaign install, whose ads are on: create goes ahead once an ad is loaded.
        InstallInfoManager.setCachedUtmSource("Facebook")
        // The ad helpers and ad state are set up after the install source is cached and before the
        // chat opens.
        FluxAdSdkHelper.initSdk(app)
        FluxAdSdkHelper.initTelsavioAdHandler(app)
        UserLimitHandler.initAdState()
        val fragment = openChat()
        fragment.MegaThermoTouch()!!.TionMilliMicroInterstitial.performClick()
        // Idling lets the dialog's fragment transaction commit, so the dialog can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<PromptInputDialog>().single()
        // The ratio is chosen on the activity-scoped AIArtViewModel; its 512 by 768 size is what
        // the task check expects as "512*768".
        ViewModelProvider(fragment.requireActivity())[AIArtViewModel::class.java].selectRatio(RatioItem("2:3", 512, 768))
        dialog.requireView().findViewById<EditText>(R.id.chat_et_prompt).setText("a kite over the dunes")
        val create = dialog.requireView().findViewById<View>(R.id.chat_create)
        create.performClick()
        // The first click happens while no ad is loaded; once either kind of ad is loaded, the
        // second click creates the task.
        waitFor("an ad") { InterstitialAdHandler.isLoaded(app) || RewardAdHandler.isLoaded(app) }
        create.performClick()

        // The dialog hands its prompt and chosen ratio on to the fragment's send.
        waitFor("the task") { ChatEndpoints.tasks.values.any { it.get("prompt").asString == "a kite over the dunes" && it.get("size").asString == "512*768" } }
    }

    @Test
    fun voiceOfTheGreetingPlays() {
        // Every media item reports a 1200 ms duration with no preparation delay, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1200, 0) }
        val fragment = openChat()
        val list = fragment.MegaThermoTouch()!!.PhotoInIshMenu
        // The greeting's voice row appears once the list has rendered it.
        waitFor("the greeting") { list.findViewById<View>(R.id.chat_voice_container)?.isShown == true }
        // While the voice is playing, this label reads "❚❚".
        val play = list.findViewById<TextView>(R.id.chat_voice_play_view)
        list.findViewById<View>(R.id.chat_voice_container).performClick()

        // Some plays first tell that voices are counted; OK goes through the ad scene, then plays.
        waitFor("the voice or its notice") { play.text.toString() == "❚❚" || fragment.childFragmentManager.findFragmentByTag("voice_times_remind") != null }
        (fragment.childFragmentManager.findFragmentByTag("voice_times_remind") as DialogFragment?)
            ?.let { (it.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor("the voice playing") { play.text.toString() == "❚❚" }
    }

    @Test
    fun sentMessageGetsTheWholeReply() {
        // first() takes the first emission, which already carries the whole answer rather than a
        // piece of it.
        val result = runBlocking { ChatRepository.getInstance().sendMessage(ChatParams("role_1", "c1", "hello there")).first() }
        assertEquals("Mira heard you say: hello there", result.answer)
    }

    @Test
    fun aiArtTaskEndsWithItsImage() {
        // The view model is built directly, without an owner, since no screen is needed for the
        // task itself.
        val viewModel = AIArtViewModel()
        viewModel.sendPrompt("fog")
        // The returned flow's value is read at once for the task id and polled later for the
        // result.
        val flow = runBlocking { viewModel.newTxt2ImgTask("a lighthouse at night", RatioItem("2:3", 512, 768)) }
        val taskId = flow.value.EthnoSocioMain()!!.taskId
        assertTrue(taskId.isNotEmpty())
        // The ratio's width and height reach the server as "512*768".
        assertEquals("512*768", ChatEndpoints.tasks[taskId]!!.get("size").asString)
        // The prompt typed in the dialog goes with the task as its negative prompt.
        assertEquals("fog", ChatEndpoints.tasks[taskId]!!.get("negative_prompt").asString)
        var record: SDTaskRecord? = null
        waitFor("the finished task", 30) {
            // Each pass moves the looper's clock 3 seconds ahead so the task's scheduled checks
            // run; the wait allows 30 seconds of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            val state = flow.value
            // The record is kept only once the state turns SUCCESS.
            if (state.MilliHyperNative() == Status.SUCCESS) record = state.EthnoSocioMain()
            record != null
        }
        assertEquals(SDTaskStatus.FINISH, record!!.status)
        // The finished task's single image URL is built from the server's base URL, the art path
        // and the task id.
        assertEquals(listOf(server.url() + "/chat/files/art/$taskId.png"), record!!.urls)
    }

    @Test
    fun resendOfAFailedAiArtTaskFillsTheSameMessage() {
        val fragment = openChat()
        val viewModel = fragment.ProtoIsoExaHilt()
        // A failed AI-art row with ratio 1:1 and the stale task id "old".
        val failed = ChatMessageInfo(conversationId = viewModel.currentConversation!!.conversationId, from = "server_ai_art",
            state = "fail", messageItems = arrayListOf(ChatItem("img", "a lighthouse at night", ratio = "1:1", taskId = "old")))
        viewModel.messageList.add(failed)
        // Adding to messageList alone does not render the row; scrollToBottom brings it into view.
        viewModel.scrollToBottom()
        val list = fragment.MegaThermoTouch()!!.PhotoInIshMenu
        waitFor("the resend button") { list.findViewById<View>(R.id.chat_resend_button)?.isShown == true }
        // A failed row shows no progress beside its resend button.
        val row = list.findViewById<View>(R.id.chat_resend_button).parent as View
        assertEquals(View.GONE, row.findViewById<View>(R.id.chat_generating_progress).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.chat_progress_horizontal).visibility)
        list.findViewById<View>(R.id.chat_resend_button).performClick()

        // Resend fills this same object: its state turns to success, and its first item gets the
        // new task id and URL.
        waitFor("the resent task's image", 30) {
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            failed.state == "success"
        }
        // This is read after the resend, so it is the new task's id, not "old".
        val taskId = failed.messageItems[0].taskId
        assertEquals("a lighthouse at night", ChatEndpoints.tasks[taskId]!!.get("prompt").asString)
        assertEquals(server.url() + "/chat/files/art/$taskId.png", failed.messageItems[0].url)
    }

    @Test
    fun resendOfAFailedAiArtTaskWithARatioNoLongerOfferedUsesTheDefault() {
        val fragment = openChat()
        val viewModel = fragment.ProtoIsoExaHilt()
        viewModel.messageList.add(ChatMessageInfo(conversationId = viewModel.currentConversation!!.conversationId, from = "server_ai_art",
            state = "fail", messageItems = arrayListOf(ChatItem("img", "a windmill at dawn", ratio = "4:3", taskId = "old"))))
        viewModel.scrollToBottom()
        val list = fragment.MegaThermoTouch()!!.PhotoInIshMenu
        waitFor("the resend button") { list.findViewById<View>(R.id.chat_resend_button)?.isShown == true }
        list.findViewById<View>(R.id.chat_resend_button).performClick()

        waitFor("the resent task") { ChatEndpoints.tasks.values.any { it.get("prompt").asString == "a windmill at dawn" && it.get("size").asString == "512*512" } }
    }

    @Test
    fun replyFinishedWithNoChatOpenIsStoredInTheRoleList() {
        // The chat is opened only to obtain a conversation id.
        val conversationId = openChat().ProtoIsoExaHilt().currentConversation!!.conversationId
        // With role_1's listener removed, no open chat takes the reply, so it must reach the
        // stored role list.
        MessageHelper.unregisterListener("role_1")
        MessageHelper.sendMessage("role_1", "tell me about the hills", conversationId,
            ChatParams("role_1", conversationId, "tell me about the hills"), UUID.randomUUID().toString(), UUID.randomUUID().toString())
        waitFor("the stored role list") {
            ChatStore.TionMilliMicroInterstitial().userList.single { it.roleId == "role_1" }.lastMessage == "Mira heard you say: tell me about the hills"
        }
    }

    @Test
    fun rolePhotoFromTheChatShowsAndSaves() {
        val binding = openChat().MegaThermoTouch()!!
        // The server answers this text with a photo message, which is awaited below.
        binding.DemoCentiSuperMain.setText("send me a photo")
        binding.IousNessDeciPoup.performClick()
        waitFor("the photo message") { binding.PhotoInIshMenu.findViewById<View>(R.id.chat_iv_photo)?.isShown == true }
        binding.PhotoInIshMenu.findViewById<View>(R.id.chat_iv_photo).performClick()
        // Tapping the photo starts ChatRolePhotoActivity from the chat, and the shadow captures it
        // as an intent.
        val intent = shadowOf(chat.get()).nextStartedActivity
        assertEquals(ChatRolePhotoActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ChatRolePhotoActivity::class.java, intent).setup().get()
        val image = activity.findViewById<android.widget.ImageView>(R.id.chat_photo_image)
        waitFor("the photo") { (image.drawable as? BitmapDrawable)?.bitmap != null }
        // The served image decodes to a bitmap 64 pixels wide, and the loading view is hidden once
        // the image shows.
        assertEquals(64, (image.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_photo_loading).visibility)

        // Save writes a JPEG under Pictures in the media store.
        activity.findViewById<View>(R.id.chat_photo_save).performClick()
        // The save completes asynchronously, so the wait ends on its success toast.
        waitFor("the saved toast") { ShadowToast.getTextOfLatestToast() == "Saved successfully" }
        val columns = arrayOf(MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.RELATIVE_PATH)
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)!!.use {
            // The newest row is the saved image.
            assertTrue(it.moveToLast())
            assertEquals("image/jpeg", it.getString(0))
            // RELATIVE_PATH starts with the name of the Pictures directory.
            assertTrue(it.getString(1).startsWith(Environment.DIRECTORY_PICTURES))
        }
    }
}
