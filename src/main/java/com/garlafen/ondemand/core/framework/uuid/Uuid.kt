/*
 * Each call returns a new random version 4 UUID as text.
 */
package com.garlafen.ondemand.core.framework.uuid

import java.util.UUID

class Uuid {

    fun generateUuid() : String {
        return UUID.randomUUID().toString()
    }
}
