/*
 * Sends exceptions to an injected FirebaseCrashlyticsUseCase through one shared instance held by
 * the companion.
 */
package com.garlafen.ondemand.core.interactor.crashlytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CrashlyticsHelper private constructor() : KoinComponent {

    private val firebaseCrashlyticsUseCase: FirebaseCrashlyticsUseCase by inject()

    /**
     * The use case is resolved lazily on first use, so Koin must be started before this runs.
     */
    fun logException(e: Exception) {
        firebaseCrashlyticsUseCase.invoke(e)
    }

    companion object {
        val instance: CrashlyticsHelper by lazy {
            CrashlyticsHelper()
        }
    }
}
