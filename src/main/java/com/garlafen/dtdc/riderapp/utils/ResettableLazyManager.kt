/*
 * Holds the delegates read since the last reset; reset rebuilds each one under a lock and empties
 * the list, so each re-registers on its next read.
 */
package com.garlafen.dtdc.riderapp.utils

import java.util.LinkedList

class ResettableLazyManager {

    val managedDelegates = LinkedList<Resettable>()

    fun register(managed: Resettable) {
        synchronized(managedDelegates) {
            managedDelegates.add(managed)
        }
    }

    fun reset() {
        synchronized(managedDelegates) {
            managedDelegates.forEach { it.reset() }
            managedDelegates.clear()
        }
    }
}

fun resettableManager() = ResettableLazyManager()
