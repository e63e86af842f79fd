/*
 * Reads the live-tracking flag and five Firebase connection strings from the local store and packs
 * them into FirebaseConfigs. Each string is read with an empty default and passed through orEmpty,
 * so the result never holds null. The flag defaults to false when unset.
 * LocationPollingConfigUseCaseImpl copies the flag into updateFirebaseCoordinates.
 */
package io.garlafen.mobileapp.domain.usecase.locationmodule

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.locationmodule.interactor.usecase.FetchFirebaseAppConfigsUseCase

/**
 * Use case that returns the firebase initialization params
 */
class FetchFirebaseAppConfigsUseCaseImpl(
    private val localStore: LocalStore,
) : FetchFirebaseAppConfigsUseCase {
    override fun invoke(): FetchFirebaseAppConfigsUseCase.FirebaseConfigs {
        val isLiveTrackingEnabled: Boolean =
            localStore.getValue(SHARED_PREF_FIREBASE_LIVE_TRACKING_ENABLED, false)
        // Declaring these String? makes getValue return a nullable type, and orEmpty below turns
        // any null into an empty string.
        val accessToken: String? =
            localStore.getValue(SHARED_PREF_FIREBASE_ACCESS_TOKEN, "")
        val databaseUrl: String? =
            localStore.getValue(SHARED_PREF_FIREBASE_DATABASE_URL, "")
        val appId: String? = localStore.getValue(SHARED_PREF_FIREBASE_APPLICATION_ID, "")
        val apiKey: String? = localStore.getValue(SHARED_PREF_FIREBASE_API_KEY, "")
        // The value under the project-ID key is held in clientId and passed on as projectId.
        val clientId: String? = localStore.getValue(SHARED_PREF_FIREBASE_PROJECT_ID, "")

        // Reads happen on every call with no caching, so a value stored later shows up on the next
        // invoke.
        return FetchFirebaseAppConfigsUseCase.FirebaseConfigs(
             isLiveTrackingEnabled = isLiveTrackingEnabled,
             accessToken = accessToken.orEmpty(),
             databaseUrl = databaseUrl.orEmpty(),
            applicationID = appId.orEmpty(),
            apiKey = apiKey.orEmpty(),
            projectId = clientId.orEmpty(),
        )
    }

    companion object{
        /**
         * The live-tracking and database-URL keys differ from their constant names; renaming any key
         * orphans values already stored.
         */
        private  const val SHARED_PREF_FIREBASE_LIVE_TRACKING_ENABLED =
            "firebase_live_tracking"
        private  const val SHARED_PREF_FIREBASE_ACCESS_TOKEN =
            "SHARED_PREF_FIREBASE_ACCESS_TOKEN"
        private  const val SHARED_PREF_FIREBASE_DATABASE_URL =
            "FIREBASE_DATABASE_URL"
        private  const val SHARED_PREF_FIREBASE_APPLICATION_ID =
            "SHARED_PREF_FIREBASE_APPLICATION_ID"
        private  const val SHARED_PREF_FIREBASE_API_KEY = "SHARED_PREF_FIREBASE_API_KEY"
        private  const val SHARED_PREF_FIREBASE_PROJECT_ID =
            "SHARED_PREF_FIREBASE_PROJECT_ID"
    }
}
