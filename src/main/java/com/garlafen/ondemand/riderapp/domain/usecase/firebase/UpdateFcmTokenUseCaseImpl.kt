/*
 * Caches a new FCM token under the key that SendFcmTokenToServerUseCaseImpl reads. Blank input
 * returns early, which keeps any previously stored token.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.firebase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.UpdateFcmTokenUseCase

class UpdateFcmTokenUseCaseImpl(
    private val localStore: LocalStore
) : UpdateFcmTokenUseCase {

    override fun invoke(input: String) {
        if (input.isBlank()) return
        localStore.putValue("FCM_TOKEN", input)
    }

}
