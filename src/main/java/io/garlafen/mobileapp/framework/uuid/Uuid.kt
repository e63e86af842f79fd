package io.garlafen.mobileapp.framework.uuid

import java.util.UUID

/*
source -> Java
label -> Uuid Library
framework -> Java Framework on native platform
description -> used to generate a random uuid
*/

class Uuid {
    /**
     * Returns a random version 4 UUID, 36 lowercase hex-and-hyphen characters.
     */
    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
}
