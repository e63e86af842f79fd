/*
 * Sends every log call to standard output as level label, tag and message, separated by spaces.
 */
package com.garlafen.ondemand.core.framework.logger

import org.koin.core.component.KoinComponent

object LogProcessor : KoinComponent {

    fun process(
        level: Level,
        tag: String,
        message: String,
        tr: Throwable?,
    ) {
        consolePrint(level, tag, message, tr)
    }

    private fun consolePrint(
        level: Level,
        tag: String,
        message: String,
        tr: Throwable?,
    ) {
        // Only the throwable's message is appended, not its stack trace: Error, "Net", "failed",
        // "timeout" prints "error Net failed timeout".
        tr?.let { throwable ->
            println(level.label + " " + tag + " " + message + " " + throwable.message)
        } ?: println(level.label + " " + tag + " " + message)
    }
}
