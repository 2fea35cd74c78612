/*
 * Tests the chat database in two ways. Each test first builds ProxyBaseApplication on the test app
 * with shared preferences, which ChatDataBase.getInstance and ChatRepository.getInstance then use.
 * The first test goes through the conversation DAO: it inserts conversations for two roles and
 * messages for one, sets a message's state to SQL-like text, and reads back a role's conversations
 * with their messages. The second goes through ChatRepository: it creates conversations under a
 * title containing an apostrophe, checks the stored last message and type, updates by row id and
 * by conversationId, searches by a fragment, and deletes until none are left.
 */
package com.bribeza.chat

import android.app.Application
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.data.ChatDataBase
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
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
        // The messages link to mine through its conversationId, read from the same object that was
        // passed to PhotoMilliGrand.
        val question = ChatMessageInfo(conversationId = mine.conversationId, messageItems = arrayListOf(ChatItem("text", "hi")), from = "user")
        // The returned row id addresses this message in the state update below.
        val id = dao.TechnoPetaAction(question)
        dao.TechnoPetaAction(ChatMessageInfo(conversationId = mine.conversationId, messageItems = arrayListOf(ChatItem("text", "hello")), from = "server"))
        // A value that looks like SQL is stored as text, not run.
        dao.PostMultiDeView(id, "fail'); DROP TABLE chat_message_info; --")

        // Only r1's conversation comes back, carrying both of its messages.
        val combos = dao.TionMilliMicroInterstitial("r1")
        assertEquals(1, combos.size)
        // Sorting by id puts the messages in insertion order, so the check does not depend on the
        // order the query returns.
        val messages = combos[0].messages.sortedBy { it.id }
        assertEquals(listOf("hi", "hello"), messages.map { it.messageItems[0].content })
        assertEquals("fail'); DROP TABLE chat_message_info; --", messages[0].state)
        assertEquals(0, dao.MilliHyperNative("nobody"))
        assertEquals(1, dao.MilliHyperNative("r2"))
        assertEquals(1, dao.EthnoSocioMain().size)
    }

    @Test
    fun newConversationKeepsTheFirst30CharactersAndItsTypeAndIsFoundByTitle() = runBlocking {
        ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication()).initSp().build()
        val repository = ChatRepository.getInstance()
        // The apostrophe puts a quote character into every title and search query below.
        val title = "Sam's harbour"
        repository.createNewConversation("Tell me about the lighthouse at the end of the pier", "img", title)
        repository.createNewConversation("Hi", "", title)

        val created = repository.getConversationsByTitle(title).sortedBy { it.id }
        // The first message is cut to its first 30 characters, ending at "lighthouse a"; "Hi" is
        // shorter and is kept whole.
        assertEquals(listOf("Tell me about the lighthouse a", "Hi"), created.map { it.lastMessage })
        // An empty type keeps the default one.
        assertEquals(listOf("img", "text"), created.map { it.lastMessageType })
        // Each update reports one changed row, the first by row id and the second by
        // conversationId.
        assertEquals(1, repository.updateLastMessageById(created[0].id, "first"))
        assertEquals(1, repository.updateLastMessage(created[1].conversationId, "second"))
        assertEquals(listOf("first", "second"),
            repository.getConversationCombosByTitle(title).map { it.conversation.lastMessage }.sorted())
        // "s harb" matches inside the title of both conversations.
        assertEquals(2, repository.searchConversationCombos("s harb").size)
        // A trailing quote makes the text match nothing, and the query still runs.
        assertEquals(0, repository.searchConversationCombos("harbour'").size)

        assertEquals(1, repository.deleteConversationById(created[0].id))
        // Deleting the first conversation by id leaves one, which the title delete then removes.
        assertEquals(1, repository.deleteConversationByTitle(title))
        assertEquals(0, repository.getConversationsByTitle(title).size)
    }
}
