package com.garlafen.ondemand.core.framework.logger

/**
 * The logging entry point; every line is handed on to LogProcessor with its level.
 */
object Logger {

    fun d(tag: String, message: String, tr: Throwable? = null) =
        LogProcessor.process(Level.Debug, tag, message, tr)

    fun i(tag: String, message: String, tr: Throwable? = null) =
        LogProcessor.process(Level.Info, tag, message, tr)

    fun e(tag: String, message: String, tr: Throwable? = null) =
        LogProcessor.process(Level.Error, tag, message, tr)
}
