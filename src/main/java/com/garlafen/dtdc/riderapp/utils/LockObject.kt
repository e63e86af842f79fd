/*
 * Holds one process-wide boolean flag behind synchronized accessors; takeLock sets it without
 * checking its current value.
 */
package com.garlafen.dtdc.riderapp.utils

import java.util.concurrent.atomic.AtomicBoolean

object LockObject {

    private val lock = AtomicBoolean(false)
    @Synchronized
    fun isLocked(): Boolean {
        return lock.get()
    }
    @Synchronized
    fun takeLock() {
        lock.set(true)
    }
    @Synchronized
    fun releaseLock() {
        lock.set(false)
    }
}
