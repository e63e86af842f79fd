/*
 * Turns Firestore message documents into ChatMessage records, and those records into UI Message
 * objects. Fields are read through getKeyValue with typed defaults, and the order key comes from
 * the document path. The signed-in user's id from ChatApp decides which messages count as staff.
 */
package io.garlafen.chat.converter

import com.google.firebase.firestore.DocumentSnapshot
import io.garlafen.chat.ChatApp
import io.garlafen.chat.cont.PENDING
import io.garlafen.chat.cont.SENT
import io.garlafen.chat.data.Message
import io.garlafen.chat.data.MessageType
import io.garlafen.chat.db.ChatMessage

internal fun ChatMessage.toUiMessage(isLastMessageByAuthor: Boolean? = null): Message {
    val isStaff = sentId == ChatApp.getInstance().userDetail?.id
    // With no flag given, the last-by-author flag is true for others' messages and false for the
    // user's own.
    return Message(
        id,
        MessageType.TextMessage(textMsg),
        isStaff,
        createdAt,
        sentBy,
        status,
        isLastMessageByAuthor ?: !isStaff
    )
}

/**
 * Path segment 1 ("T1" in "message/T1/messages/m1") is the chat's order key; its display name is
 * the app's order number for that key when known.
 */
internal fun DocumentSnapshot.toChatMessage(): ChatMessage = ChatMessage(
    id = id,
    createdAt = getKeyValue(data, "createdAt", 0L),
    prettyName = ChatApp.getInstance().currentOrdersOfApp?.get(reference.path.split("/")[1])
        ?: reference.path.split("/")[1],
    orderId = reference.path.split("/")[1],
    updatedAt = getKeyValue(data, "updatedAt", 0L),
    seenAt = getKeyValue(data, "seenAt", 0L),
    textMsg = getKeyValue(data, "msg", ""),
    type = getKeyValue(data, "type", "text"),
    sentBy = getKeyValue(data, "sentBy", ""),
    sentId = getKeyValue(data, "sentId", ""),
    senderRole = getKeyValue(data, "senderRole", ""),
    status = getKeyValue(data, "status", "").ifEmpty {
        // An empty or missing status becomes PENDING while the snapshot still has unsynced local
        // writes, and SENT otherwise.
        if (metadata.hasPendingWrites()) PENDING else SENT
    }
)

internal fun DocumentSnapshot.toRiderOrderMap(): String =
    getKeyValue(data, "order_id", "")

private fun <T : Any> getKeyValue(
    map: Map<String, Any?>?, key: String, defaultValue: T
): T {
    // A null map or missing key gives the default; a default that isn't a String, Long or Int is
    // returned as is.
    return when (defaultValue) {
        is String, is Long -> (map?.get(key) ?: defaultValue) as T
        is Int -> (map?.get(key) ?: defaultValue) as T
        else -> defaultValue
    }
}
