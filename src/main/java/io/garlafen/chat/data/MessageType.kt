/*
 * Message content is either plain text or an image URL.
 */
package io.garlafen.chat.data

sealed class MessageType {
    data class TextMessage(
        val msg: String
    ) : MessageType()

    data class ImageMessage(
        val imgUrl: String
    ) : MessageType()
}
