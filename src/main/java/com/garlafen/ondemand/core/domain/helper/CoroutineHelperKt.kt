/*
 * Resumes a continuation only while its context is still active. An exception thrown while
 * resuming is printed, not rethrown.
 */
@file:JvmName("CoroutineHelperKt")

package com.garlafen.ondemand.core.domain.helper

import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive

@Synchronized
fun <T> Continuation<T>.safeResumeWith(result: Result<T>) {
    if (context.isActive) {
        try {
            this.resumeWith(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
