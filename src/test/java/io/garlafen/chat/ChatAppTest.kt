package io.garlafen.chat

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.firestore.FirebaseFirestore
import io.garlafen.chat.cont.SEEN
import io.garlafen.chat.cont.SENT
import io.garlafen.chat.data.FireStoreNewMessage
import io.garlafen.chat.db.ChatMessage
import io.garlafen.chat.firebase.ChatHelper
import io.garlafen.chat.notification.NotificationHandler
import io.garlafen.chat.ui.chatlist.ChatListViewModel
import io.garlafen.chat.ui.userchat.UserChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatAppTest {

    private fun <T : Any> waitFor(block: () -> T?): T {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun message(text: String, fromId: String, fromName: String, role: String, at: Long) =
        FireStoreNewMessage(createdAt = at, updatedAt = at, msg = text, type = "text", sentBy = fromName, sentId = fromId, senderRole = role)

    @Test
    fun messageShowsInTheChatListWithUnreadCountAndInTheThreadWithItsStatus() {
        val app = RuntimeEnvironment.getApplication()
        ChatHelper.clearResources() // listeners an earlier app start in this JVM left registered
        // and the ChatApp they fed: its producers, one per earlier start, would each register this chat's listener
        ChatApp::class.java.getDeclaredField("chatApp").apply { isAccessible = true }.set(null, null)
        ChatApp.initChatApp(app)
        ChatApp.getInstance().setUserDetail("Ravi", "r1")
        // The server lists the rider's order chats.
        FirebaseFirestore.getInstance().collection("rider").document("r1").collection("orders").document("o1_C9")
            .set(mapOf("order_id" to "o1_C9"))
        ChatApp.instance.setMsgUpdateListener { mapOf("o1_C9" to "ORD9") }
        waitFor { ChatHelper.activeChatListenerMap["o1_C9"] }

        val database = ChatApp.instance.appDatabase.value
        val listViewModel = ChatListViewModel(database)
        val listScope = CoroutineScope(Dispatchers.IO)
        // The app hands live updates over a rendezvous channel (an update with no waiting receiver
        // is dropped), so each screen's collector runs here up to its first receive, as an open
        // screen is already listening, before anything is sent.
        listScope.launch(start = CoroutineStart.UNDISPATCHED) { listViewModel.setChatListMsgListener() }
        ChatHelper.sendMessage("message/o1_C9/messages/m1", message("Where are you?", "s7", "Store", "S", 1_000L))

        val row = waitFor { listViewModel.msgList.firstOrNull() }
        assertEquals("o1_C9", row.order_id)
        assertEquals("ORD9", row.pretty_name)
        assertEquals("Where are you?", row.textMsg)
        assertEquals(1L, row.unReadMsgCount)
        assertEquals(1L, waitFor { database.chatDao().getChatListMessage("r1").firstOrNull() }.unread_msg)
        listScope.cancel()

        // Opening the thread shows the message and marks it seen; the rider's reply shows as sent.
        val threadViewModel = UserChatViewModel(database).apply { orderId = "o1_C9" }
        val threadScope = CoroutineScope(Dispatchers.IO)
        threadScope.launch(start = CoroutineStart.UNDISPATCHED) { threadViewModel.setLiveListenerForChat() }
        waitFor { threadViewModel.messageList.firstOrNull()?.takeIf { it.status == SEEN } }
        ChatHelper.sendMessage("message/o1_C9/messages/m2", message("Coming", "r1", "Ravi", "R", 2_000L))
        val reply = waitFor { threadViewModel.messageList.firstOrNull()?.takeIf { it.id == "m2" } }
        assertEquals(SENT, reply.status)
        assertEquals(true, reply.isAuthor)
        assertEquals(0L, database.chatDao().getChatListMessage("r1").single().unread_msg)
        threadScope.cancel()
        ChatApp.instance.stopChatApp()
    }

    @Test
    fun aChatListenedAgainFetchesAMessageCreatedBeforeTheStoredOneWasLastUpdated() {
        val app = RuntimeEnvironment.getApplication()
        ChatHelper.clearResources()
        ChatApp::class.java.getDeclaredField("chatApp").apply { isAccessible = true }.set(null, null)
        ChatApp.initChatApp(app)
        ChatApp.getInstance().setUserDetail("Ravi", "r1")
        FirebaseFirestore.getInstance().collection("rider").document("r1").collection("orders").document("o2_C8")
            .set(mapOf("order_id" to "o2_C8"))
        // The store's message of 1 s, last updated at 5 s, arrives; then the chat stops listening.
        ChatHelper.sendMessage("message/o2_C8/messages/m1", message("Where are you?", "s7", "Store", "S", 1_000L).copy(updatedAt = 5_000L))
        ChatApp.instance.setMsgUpdateListener { mapOf("o2_C8" to "ORD8") }
        val dao = ChatApp.instance.appDatabase.value.chatDao()
        waitFor { dao.getChatMessage("o2_C8").firstOrNull() }
        ChatApp.instance.stopChatApp()
        // Meanwhile the store writes again, stamped 3 s by its clock; listening again fetches it.
        ChatHelper.sendMessage("message/o2_C8/messages/m2", message("Please hurry", "s7", "Store", "S", 3_000L))
        ChatApp.instance.setMsgUpdateListener { mapOf("o2_C8" to "ORD8") }
        assertEquals("Please hurry", waitFor { dao.getChatMessage("o2_C8").firstOrNull { it.id == "m2" } }.textMsg)
        ChatApp.instance.stopChatApp()
    }

    @Test
    fun twoMessagesOfAnOrderWithinOneSecondBothShowUnderTheOrdersSummary() {
        val app = RuntimeEnvironment.getApplication()
        ChatApp.initChatApp(app)
        fun chat(id: String, text: String) =
            ChatMessage(id, 1_000L, "ORD9", "o1_C9", 1_000L, 0L, text, "text", "Store", "s7", "S", SENT)
        // No chat screen is open, so each message arrives as a notification, the second right after the first.
        NotificationHandler.showNotificationFor(chat("m1", "Where are you?"), app)
        NotificationHandler.showNotificationFor(chat("m2", "Please hurry"), app)

        val (summaries, messages) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .partition { NotificationCompat.isGroupSummary(it) }
        assertEquals(listOf("Please hurry", "Where are you?"), messages.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }.sorted())
        assertEquals(listOf("o1_C9", "o1_C9"), messages.map { it.group })
        assertEquals(listOf("o1_C9"), summaries.map { it.group })
    }
}
