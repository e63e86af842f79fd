/*
 * Declares an OutputUseCase returning FirebaseConfigs, which bundles a live-tracking flag with the
 * access token, database URL, application ID, API key and project ID.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchFirebaseAppConfigsUseCase : OutputUseCase<FetchFirebaseAppConfigsUseCase.FirebaseConfigs> {
    data class FirebaseConfigs(
        val isLiveTrackingEnabled: Boolean,
        val accessToken: String,
        val databaseUrl: String,
        val applicationID: String,
        val apiKey: String,
        val projectId: String
    )
}
