/*
 * Wraps a Flow so callers outside coroutines can consume it through a callback. Every Flow
 * operator delegates to the wrapped flow, and watch hands back a Closeable that stops the
 * collection it started.
 */
package com.garlafen.ondemand.core.domain.helper

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin {
    // Collects on the main dispatcher until the returned Closeable is closed
    fun watch(block: (T) -> Unit): Closeable {
        // Each watch call gets its own Job, so closing one handle leaves other watchers running.
        val job = Job()
        this.onEach {
            block(it)
        }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }
}
