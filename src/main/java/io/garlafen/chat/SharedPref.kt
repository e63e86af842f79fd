/*
 * Opens the private "CHAT_APP" preferences file and an editor for it, and names two keys.
 */
package io.garlafen.chat

import android.content.Context

object SharedPref {
    private const val SHARED_PREF_NAME = "CHAT_APP"
    const val USER_NAME = "name"
    const val USER_ID = "id"

    fun getSharedPref(context: Context) = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    fun getEditor(context: Context) = getSharedPref(context).edit()


}
