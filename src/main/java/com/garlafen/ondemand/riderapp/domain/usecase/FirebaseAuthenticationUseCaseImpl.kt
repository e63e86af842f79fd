/*
 * Reports the stored Firebase token together with whether the user counts as registered.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.FirebaseAuthenticationUseCase

class FirebaseAuthenticationUseCaseImpl(
    private val localStore: LocalStore
) : FirebaseAuthenticationUseCase {
    override fun invoke(): FirebaseAuthenticationUseCase.Output {
        return FirebaseAuthenticationUseCase.Output(
            firebaseToken = getFirebaseToken(),
            isUserRegistered = isUserRegistered()
        )
    }

    private fun getFirebaseToken() = localStore.getValue("SHARED_PREF_FIREBASE_TOKEN", "")

    /**
     * A user counts as registered when a non-blank token is stored and the login-user flag is
     * false or unset; a true flag makes them count as unregistered.
     */
    private fun isUserRegistered() = getFirebaseToken().isNotBlank() && !localStore.getValue(
        "SHARED_PREF_FIREBASE_LOGIN_USER",
        false
    )
}
