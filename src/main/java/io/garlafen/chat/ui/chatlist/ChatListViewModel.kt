/*
 * Keeps a Compose-observed list of chat rows, newest first, built from the database and then kept
 * current by an app-wide update channel. setChatListMsgListener clears and reloads the list, then
 * suspends while it collects the channel. An added message moves or inserts its chat at the top,
 * and a chat removal drops that row. Other message types are only logged.
 */
package io.garlafen.chat.ui.chatlist

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.garlafen.chat.ChatApp
import io.garlafen.chat.cont.ChildChatListener
import io.garlafen.chat.cont.MsgType
import io.garlafen.chat.db.AppDatabase
import io.garlafen.chat.db.ChatMessage
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow

class ChatListViewModel(val database: AppDatabase) : ViewModel() {

    companion object {
        val Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The factory ignores modelClass and extras and always builds this view model from
                // the app's database.
                return ChatListViewModel(ChatApp.instance.appDatabase.value) as T
            }
        }
    }

    private val _msgList = mutableStateListOf<ChatListMessage>()
    /**
     * msgList exposes the same snapshot list as _msgList, so UI reads see every change made
     * through _msgList.
     */
    val msgList: List<ChatListMessage> by mutableStateOf(_msgList)


    // Receiver for updates aimed at the chat list screen
    private val messageUpdateFlow: ReceiveChannel<MsgType> =
        ChatApp.instance.registerUpdateListener(ChildChatListener.ChatList)


    suspend fun setChatListMsgListener() {
        // Clearing first keeps rows from doubling when the collection restarts and reloads from
        // the database.
        _msgList.clear()
        loadMsgListFromDb()
        // collect does not return while the channel stays open, so this call suspends until its
        // coroutine is cancelled.
        messageUpdateFlow
            .receiveAsFlow()
            .collect { msgType ->
                Log.d("FIRESTORE_HELPER", "setChatListMsgListener: $msgType")
                when (msgType) {
                    is MsgType.AddMessage -> handleMsgAdd(msgType.msg)
                    is MsgType.RemoveChat -> {
                        removeChatObjectFromList(msgType.orderId)
                    }
                    else -> {
                        Log.d(
                            "FIRESTORE_HELPER",
                            "setChatListMsgListener: Not required in chat list"
                        )
                    }
                }
            }

    }


    private fun handleMsgAdd(chatMsg: ChatMessage) {
        val indexAt = _msgList.indexOfFirst { chatMsg.orderId == it.order_id }
        if (indexAt != -1) {
            // run gives access to the old row's unReadMsgCount; the new row keeps that count plus
            // one, so 3 becomes 4, and takes the incoming message's text and time.
            _msgList[indexAt].run {
                val obj = ChatListMessage(
                    chatMsg.orderId,
                    chatMsg.prettyName,
                    chatMsg.textMsg,
                    unReadMsgCount + 1,
                    chatMsg.createdAt
                )
                // Removing and then inserting at index 0 moves the updated chat to the top of the
                // list.
                _msgList.removeAt(indexAt)
                _msgList.add(0, obj)
            }
        } else {
            // A chat not yet listed starts with one unread message.
            val obj = ChatListMessage(
                order_id = chatMsg.orderId,
                pretty_name = chatMsg.prettyName,
                textMsg = chatMsg.textMsg,
                unReadMsgCount = 1,
                lastMsgTime = chatMsg.createdAt

            )
            _msgList.add(0, obj)
        }
    }


    private fun removeChatObjectFromList(orderId: String) {
        // An order id that is not in the list is ignored.
        val indexAt = _msgList.indexOfFirst { orderId == it.order_id }
        if (indexAt != -1) {
            _msgList.removeAt(indexAt)
        }
    }


    private fun loadMsgListFromDb() {
        val localList = mutableListOf<ChatListMessage>()
        // Needs a logged-in user: the !! throws if userDetail or its id is null.
        database.chatDao().getChatListMessage(ChatApp.instance.userDetail?.id!!).forEach {
            val obj = ChatListMessage(
                it.orderId,
                it.prettyName,
                it.textMsg,
                it.unread_msg,
                it.createdAt
            )
            // Inserting each row at index 0 reverses the DAO's order, so the last row returned
            // ends up first.
            localList.add(0, obj)
        }
        _msgList.addAll(localList)
    }

}
