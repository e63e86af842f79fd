/*
 * Collection names: each top-level "message" document holds a "messages" subcollection.
 */
package io.garlafen.chat.cont

const val MAIN_COLLECTION = "message"
const val CHILD_COLLECTION = "messages"
