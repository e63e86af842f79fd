/*
 * Exposes a Koin-injected KtorPlutoInterceptor as a Ktor client plugin, so installing this plugin
 * on an HttpClient passes that client to setRequestLogging.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KtorPlutoInterceptorPlugin {
    companion object : HttpClientPlugin<Unit, KtorPlutoInterceptorPlugin>, KoinComponent {
        /**
         * Koin resolves this lazily on first use, so a KtorPlutoInterceptor binding must exist
         * before any client installs the plugin.
         */
        private val interceptor by inject<KtorPlutoInterceptor>()
        override val key: AttributeKey<KtorPlutoInterceptorPlugin>
            get() = AttributeKey("KtorPlutoInterceptorPlugin")

        /**
         * The configuration block is never invoked, so the plugin takes no settings.
         */
        override fun prepare(block: Unit.() -> Unit): KtorPlutoInterceptorPlugin {
            return KtorPlutoInterceptorPlugin()
        }

        override fun install(plugin: KtorPlutoInterceptorPlugin, scope: HttpClient) {
            interceptor.setRequestLogging(scope)
        }


    }

}
