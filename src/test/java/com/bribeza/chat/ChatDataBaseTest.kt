package com.bribeza.chat

import android.app.Application
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.data.ChatDataBase
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatDataBaseTest {

    @Test
    fun conversationsOfARoleComeBackWithTheirMessages() = runBlocking {
        ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication()).initSp().build()
        val dao = ChatDataBase.getInstance().chatConversationDao()
        val mine = ChatConversation(roleId = "r1")
        dao.PhotoMilliGrand(mine)
        dao.PhotoMilliGrand(ChatConversation(roleId = "r2"))
        val question = ChatMessageInfo(conversationId = mine.conversationId, messageItems = arrayListOf(ChatItem("text", "hi")), from = "user")
        val id = dao.TechnoPetaAction(question)
        dao.TechnoPetaAction(ChatMessageInfo(conversationId = mine.conversationId, messageItems = arrayListOf(ChatItem("text", "hello")), from = "server"))
        // A value that looks like SQL is stored as text, not run.
        dao.PostMultiDeView(id, "fail'); DROP TABLE chat_message_info; --")

        val combos = dao.TionMilliMicroInterstitial("r1")
        assertEquals(1, combos.size)
        val messages = combos[0].messages.sortedBy { it.id }
        assertEquals(listOf("hi", "hello"), messages.map { it.messageItems[0].content })
        assertEquals("fail'); DROP TABLE chat_message_info; --", messages[0].state)
        assertEquals(0, dao.MilliHyperNative("nobody"))
        assertEquals(1, dao.MilliHyperNative("r2"))
        assertEquals(1, dao.EthnoSocioMain().size)
    }
}
