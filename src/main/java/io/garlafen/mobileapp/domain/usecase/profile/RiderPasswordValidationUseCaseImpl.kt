/*
 * Returns true only when both password fields are non-empty and equal, and false if either field
 * is empty.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import io.garlafen.mobileapp.interactor.usecase.profile.RiderPasswordValidationUseCase

class RiderPasswordValidationUseCaseImpl : RiderPasswordValidationUseCase {
    override suspend fun invoke(input: RiderPasswordValidationUseCase.Input): Boolean {
        val password = input.password
        val reTypePassword = input.reTypePassword
        return when {
            password.isEmpty() -> {
                false
            }
            reTypePassword.isEmpty() -> {
                false
            }
            // Both fields are non-empty here, so the result is plain case-sensitive equality; for
            // example, "Pass1" and "pass1" give false.
            password.isNotEmpty() && reTypePassword.isNotEmpty() -> {
                return password == reTypePassword
            }
            else -> {
                true
            }
        }


    }
}
