/*
 * Decides whether the OTP screen is needed by checking for a stored current phone number.
 */
package io.garlafen.mobileapp.domain.usecase.login

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.login.ShouldShowOtpScreenUseCase

internal class ShouldShowOtpScreenUseCaseImpl(
    private val localStore: LocalStore
) : ShouldShowOtpScreenUseCase {
    override fun invoke(): Boolean {
        // A missing key falls back to the empty default, so it reads as false, just like a stored
        // empty string.
        return localStore.getValue("worker_current_phone", "").isNotEmpty()
    }
}
