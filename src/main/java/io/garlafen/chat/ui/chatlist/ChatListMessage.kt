/*
 * Holds one chat-list row: order, name, last text, unread count, time.
 */
package io.garlafen.chat.ui.chatlist

data class ChatListMessage(
    val order_id: String? = "",
    val pretty_name: String? = "",
    val textMsg: String? = "",
    val unReadMsgCount: Long = 0,
    val lastMsgTime: Long = 0
)
