/*
 * FirebaseAuthenticationUseCase is an OutputUseCase whose nested Output bundles a Firebase token
 * string with a registration flag.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FirebaseAuthenticationUseCase : OutputUseCase<FirebaseAuthenticationUseCase.Output> {

    data class Output(
        val firebaseToken: String,
        val isUserRegistered: Boolean
    )
}
