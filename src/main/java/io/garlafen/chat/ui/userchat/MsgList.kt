/*
 * Declares MsgList as an empty class with no members or behaviour.
 */
package io.garlafen.chat.ui.userchat

class MsgList
