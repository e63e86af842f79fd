/*
 * Describes chat changes: add a message, drop an order's chat, set a message's status, or remove
 * one.
 */
package io.garlafen.chat.cont

import io.garlafen.chat.db.ChatMessage

sealed class MsgType {
    data class AddMessage(val msg: ChatMessage) : MsgType()
    data class RemoveChat(val orderId: String) : MsgType()
    data class UpdateMessage(val id: String, val status: String) : MsgType()
    data class RemoveMessage(val msgId: String) : MsgType()
}
