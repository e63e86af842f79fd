/*
 * Holds one new message's fields; status and seenAt default to null when omitted.
 */
package io.garlafen.chat.data

data class FireStoreNewMessage(
    val createdAt: Long,
    val updatedAt: Long,
    val msg: String,
    val type: String,
    val sentBy: String,
    val status: String? = null,
    val sentId: String,
    val senderRole: String,
    val seenAt: String? = null
)
