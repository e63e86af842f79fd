/*
 * Holds one chat's messages, newest first. setLiveListenerForChat loads stored messages from the
 * local database, marks unseen ones as seen, then collects live events from the app-wide listener
 * channel, prepending this chat's new messages and patching the statuses of ones already shown.
 * orderId must be set before any call that reads it.
 */
package io.garlafen.chat.ui.userchat

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.garlafen.chat.ChatApp
import io.garlafen.chat.cont.ChildChatListener
import io.garlafen.chat.cont.MsgType
import io.garlafen.chat.converter.toUiMessage
import io.garlafen.chat.data.Message
import io.garlafen.chat.db.AppDatabase
import io.garlafen.chat.firebase.ChatHelper
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow

class UserChatViewModel(private val database: AppDatabase) : ViewModel() {
    lateinit var orderId: String
    lateinit var prettyName: String

    /**
     * Compose-observed list; index 0 holds the newest message.
     */
    private var _messageList = mutableStateListOf<Message>()
    private val messageListState = mutableStateOf<List<Message>>(_messageList)

    var messageList: List<Message>
        get() = messageListState.value
        set(value) {
            messageListState.value = value
        }

    private fun getMessageUpdateFlow(): ReceiveChannel<MsgType> {
        return (ChatApp.getInstance())
            .registerUpdateListener(
                ChildChatListener.ChatDetail(
                    filter = orderId
                )
            )
    }

    /**
     * Falls back to the order id when no stored message exists or its name is null.
     */
    fun fetchPrettyName(orderId: String): String {
        return (database.chatDao().getChatMessage(orderId).firstOrNull())?.prettyName
            ?: orderId
    }

    /**
     * Suspends for as long as the channel stays open, so it runs until the calling coroutine is
     * cancelled.
     */
    suspend fun setLiveListenerForChat() {
        loadChatFromDb(orderId = orderId)
        getMessageUpdateFlow().receiveAsFlow().collect {
            Log.d("FIRESTORE_HELPER", " for setLiveListenerForChat: $it")
            when (it) {
                is MsgType.AddMessage -> {
                    // Only messages of the currently open chat are added
                    if (isMsgBelongToChat(it.msg.orderId)) {
                        // Each new message is built with the isAuthor flag of the message that was
                        // at the head before it.
                        _messageList.add(
                            0,
                            it.msg.toUiMessage(_messageList.firstOrNull()?.isAuthor)
                        )
                    }
                }

                is MsgType.UpdateMessage -> {
                    val index = _messageList.indexOfFirst { msg -> msg.id == it.id }
                    if (index != -1) {
                        _messageList[index] = _messageList[index].copy(status = it.status)
                        val msg = _messageList[index]
                        // When the update is not "seen" and the message came from the other side,
                        // a seen receipt is sent back.
                        if (it.status != "seen" && !msg.isAuthor) {
                            ChatHelper.msgSeen(orderId, msg.id)
                        }
                    }
                }

                else -> {
                    Log.d("FIRESTORE_HELPER", "setLiveListenerForChat: other events are not required here")
                }
            }

        }
    }

    private fun isMsgBelongToChat(orderId: String): Boolean {
        return orderId == this.orderId
    }

    private fun loadChatFromDb(orderId: String) {
        val uiMessageList = mutableListOf<Message>()
        database.chatDao().getChatMessage(orderId).forEach {
            // Prepending reverses the DAO order, and each row gets the isAuthor of the row
            // converted just before it.
            uiMessageList.add(0, it.toUiMessage(uiMessageList.firstOrNull()?.isAuthor))
        }
        _messageList.clear()
        _messageList.addAll(uiMessageList)
        sendSeenStatusForLocalMsg()
    }

    private fun sendSeenStatusForLocalMsg() {
        // Throws if the app has no user detail, because of the non-null assertion on its id.
        database.chatDao().orderNotSeenMsg(
            orderId = orderId,
            userId = ChatApp.getInstance().userDetail?.id!!
        ).forEach {
            ChatHelper.msgSeen(orderId, it)
        }
    }

    companion object {
        val Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Ignores modelClass and always builds a UserChatViewModel with the app's
                // database.
                return UserChatViewModel(ChatApp.getInstance().appDatabase.value) as T
            }
        }
    }
}
