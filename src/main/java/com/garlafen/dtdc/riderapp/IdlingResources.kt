package com.garlafen.dtdc.riderapp

import okhttp3.OkHttpClient

/** Keeps the app's OkHttp clients so that a test can wait until no call is running. */
object IdlingResources {
    private val clients = mutableListOf<OkHttpClient>()

    fun registerOkHttp(client: OkHttpClient) {
        synchronized(clients) { clients.add(client) }
    }

    fun isIdle(): Boolean = synchronized(clients) {
        clients.all { it.dispatcher.runningCallsCount() == 0 }
    }
}
