// Stand-in for Pluto's Timber tree (the served 3.0.1 plugin needs the full Pluto core): hands each log line to
// android.util.Log.
package com.pluto.plugins.logger

import android.util.Log
import timber.log.Timber

class PlutoTimberTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Pluto", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
