/*
 * Message status strings; PENDING is "local", used for writes the server hasn't confirmed.
 */
package io.garlafen.chat.cont

const val SENT = "sent"
const val PENDING = "local"
const val RECEIVED = "received"
const val SEEN = "seen"
