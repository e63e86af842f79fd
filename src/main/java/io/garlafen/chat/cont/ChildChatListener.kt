/*
 * Names two listener targets: the whole chat list, or one filtered chat detail.
 */
package io.garlafen.chat.cont

sealed class ChildChatListener {
    object ChatList : ChildChatListener()
    data class ChatDetail(val filter: String) : ChildChatListener()
}
