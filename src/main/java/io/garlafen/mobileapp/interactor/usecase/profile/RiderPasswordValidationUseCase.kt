/*
 * Declares a check of a password against its retyped copy that returns a bare Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface RiderPasswordValidationUseCase :
    SuspendingUseCase<RiderPasswordValidationUseCase.Input, Boolean> {

    data class Input(val password: String, val reTypePassword: String)
}
