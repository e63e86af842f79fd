/*
 * Builds in-memory sample chat messages. Each new message sets isLastMessageByAuthor from whether
 * the message before it was by the author.
 */
package io.garlafen.chat.testdata

import io.garlafen.chat.data.Message
import io.garlafen.chat.data.MessageType
import java.util.Calendar
import java.util.UUID

/**
 * For 1..10, positions 3, 6 and 9 are guest messages, giving 7 user and 3 guest messages; message
 * 1 gets false, message 2 true, and message 3 true.
 */
fun createMessageList(): List<Message> {
    val list = mutableListOf<Message>()
    // Carries the previous message into the next call so that each flag looks one step back.
    var lastMessage: Message? = null
    (1..10).forEach { it ->
        if(it % 3 == 0) {
            val guestMessage = getGuestMessage(lastMessage)
            lastMessage = guestMessage
            list.add(guestMessage)
        } else {
            val userMessage = getUserMessage(lastMessage)
            lastMessage = userMessage
            list.add(userMessage)
        }
    }
    return list
}

/**
 * With no previous message, isLastMessageByAuthor defaults to false.
 */
fun getUserMessage(lastMessage: Message? = null) = Message(
    id = UUID.randomUUID().toString(),
    message = MessageType.TextMessage("Tomas Working and this is a very tedious task please look into itplase \n work \n this task"),
    isAuthor = true,
    msgTime = Calendar.getInstance().timeInMillis,
    msgFrom = "Self",
    status = "local",
    isLastMessageByAuthor = lastMessage?.isAuthor ?: false
)

/**
 * With no previous message, isLastMessageByAuthor defaults to true.
 */
fun getGuestMessage(lastMessage: Message? = null) = Message(
    id = UUID.randomUUID().toString(),
    message = MessageType.TextMessage("Milo Working \n on \n small task"),
    isAuthor = false,
    msgTime = Calendar.getInstance().timeInMillis,
    msgFrom = "Guest",
    status = "sent",
    isLastMessageByAuthor = lastMessage?.isAuthor ?: true
)
