/*
 * Stores the given flag under the Firebase login key in local store and always reports true, since
 * nothing here inspects the write.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateFirebaseAuthenticationUseCase

class UpdateFirebaseAuthenticationUseCaseImpl constructor(
    private val localStore: LocalStore
) : UpdateFirebaseAuthenticationUseCase {
    override fun invoke(input: Boolean): Boolean {
        localStore.putValue(
            key = "SHARED_PREF_FIREBASE_LOGIN_USER",
            value = input
        )
        return true
    }
}
