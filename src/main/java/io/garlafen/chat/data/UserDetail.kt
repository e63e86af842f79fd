package io.garlafen.chat.data

/**
 * The signed-in rider as ChatApp keeps it: the name shown on sent messages and the id that marks
 * them as the rider's own.
 */
data class UserDetail(val name: String, val id: String)
