/*
 * Holds one chat message: its content, author flags, time, sender and status.
 */
package io.garlafen.chat.data

data class Message(
    val id: String,
    val message: MessageType,
    val isAuthor: Boolean,
    val msgTime: Long,
    val msgFrom: String,
    val status: String,
    val isLastMessageByAuthor: Boolean
)
