package com.pluto.plugins.network.ktor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey

/**
 * This class is a dummy Interceptor for ktor.
 */
class PlutoKtorInterceptor private constructor() {

    //region Static Declarations: BY Interface HttpClientPlugin
    companion object : HttpClientPlugin<Unit, PlutoKtorInterceptor> {
        /**
         * Each read of key builds a new AttributeKey with the same name.
         */
        override val key: AttributeKey<PlutoKtorInterceptor>
            get() = AttributeKey("PlutoKtorInterceptor")

        /**
         * The configuration block is ignored.
         */
        override fun prepare(block: Unit.() -> Unit): PlutoKtorInterceptor {
            return PlutoKtorInterceptor()
        }

        /**
         * Installing adds no hooks, so requests pass through the client untouched.
         */
        override fun install(plugin: PlutoKtorInterceptor, scope: HttpClient) {}
    }
    //endregion
}
