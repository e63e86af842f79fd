// Stand-in for Firebase Performance (not served): traces measure their time locally.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val performance by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = performance
    }
}
