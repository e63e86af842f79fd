/*
 * Reads the Firebase auth token from the local key-value store under FIREBASE_AUTH_TOKEN, passing
 * an empty string as the fallback value.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.FetchFirebaseAccessTokenUseCase

class FetchFirebaseAccessTokenUseCaseImpl(private val localStore: LocalStore) :
    FetchFirebaseAccessTokenUseCase {
    override fun invoke(): String {
        return localStore.getValue("FIREBASE_AUTH_TOKEN", "")
    }
}
