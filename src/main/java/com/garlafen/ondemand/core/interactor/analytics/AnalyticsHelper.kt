package com.garlafen.ondemand.core.interactor.analytics

import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AnalyticsHelper : KoinComponent {

    /**
     * Koin resolves this lazily on the first logEvent call, so its module must be loaded by then.
     */
    private val analyticsNativeUseCase: AnalyticsNativeUseCase by inject()

    /**
     * Logs an analytics event with the provided parameters.
     * The event name is cut to MAX_EVENT_NAME_LENGTH characters.
     */
    fun logEvent(
        eventName: String,
        parameters: Map<String, Any?>? = hashMapOf()
    ) {
        // Long names are truncated, not rejected, so two names that differ only after 40
        // characters are logged as the same event.
        analyticsNativeUseCase(
            AnalyticsNativeUseCase.Input(
                eventName = eventName.take(MAX_EVENT_NAME_LENGTH),
                parameters = parameters
            )
        )
    }

    /**
     * Logs an analytics event with a single parameter.
     */
    fun logEvent(eventName: String, key: String, value: Any?) {
        logEvent(eventName, hashMapOf(key to value))
    }

    /**
     * Logs a functional analytics event.
     * Prepends "function_" to the action name.
     */
    fun logFunctionalEvent(
        eventName: String,
        parameters: Map<String, Any?>? = hashMapOf()
    ) {
        // The 9-character prefix counts toward the 40-character limit, leaving 31 characters for
        // eventName.
        logEvent("function_$eventName", parameters)
    }
}
