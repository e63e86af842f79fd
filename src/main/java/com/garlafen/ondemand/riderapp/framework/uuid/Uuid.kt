/*
 * Produces a random version-4 UUID as a 36-character hyphenated string on each call.
 */
package com.garlafen.ondemand.riderapp.framework.uuid

import java.util.UUID

internal class Uuid {
    fun generateUuid(): String = UUID.randomUUID().toString()
}
