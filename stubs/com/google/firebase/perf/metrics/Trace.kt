// Stand-in for Firebase Performance's Trace (not served): records start and stop times.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String) {
    var startTimeMillis = 0L
        private set
    var durationMillis = 0L
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        durationMillis = System.currentTimeMillis() - startTimeMillis
    }
}
