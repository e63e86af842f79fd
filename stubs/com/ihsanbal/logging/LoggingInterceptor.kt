// Stand-in for the ihsanbal LoggingInterceptor (not served): hands on to OkHttp's HttpLoggingInterceptor, writing to logcat.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor private constructor(tag: String, level: Level, priority: Int) : Interceptor {
    /**
     * Lines come out in the format of OkHttp's HttpLoggingInterceptor, each through Log.println,
     * rather than in the library's own boxed request and response layout.
     */
    private val delegate = HttpLoggingInterceptor { Log.println(priority, tag, it) }.apply {
        this.level = when (level) {
            Level.NONE -> HttpLoggingInterceptor.Level.NONE
            Level.BASIC -> HttpLoggingInterceptor.Level.BASIC
            Level.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
            Level.BODY -> HttpLoggingInterceptor.Level.BODY
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        private var tag = "LoggingI"
        private var level = Level.BASIC
        private var priority = Log.INFO

        fun tag(tag: String) = apply { this.tag = tag }
        fun setLevel(level: Level) = apply { this.level = level }
        fun log(priority: Int) = apply { this.priority = priority }
        fun build() = LoggingInterceptor(tag, level, priority)
    }
}
