/*
 * Looks up string resources by ID through the held Context.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context

class ResourceManager(
    val context: Context
) {
    fun getString(stringId:Int): String {
        return context.getString(stringId)
    }

}
