/*
 * Declares a password update that takes one new password string and returns a bare Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface UpdatePasswordUseCase : SuspendingUseCase<UpdatePasswordUseCase.Input, Boolean> {

    data class Input(
        val updatedPassword: String
    )
}
