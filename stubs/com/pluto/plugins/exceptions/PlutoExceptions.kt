// Stand-in for Pluto's exceptions plugin (not served): the crash handler becomes the default uncaught-exception handler.
package com.pluto.plugins.exceptions

object PlutoExceptions {
    /** Kept for an ANR watchdog; the stand-in has none, so it is never called. */
    private var anrHandler: ((Thread, Throwable) -> Unit)? = null

    fun setExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable -> handler(thread, throwable) }
    }

    fun setANRHandler(handler: (Thread, Throwable) -> Unit) {
        anrHandler = handler
    }
}
