/*
 * Checks an entered OTP against the consent code stored for an order. Each missing input, missing
 * code or length mismatch returns a failure with a snackbar error, and only a same-length
 * comparison returns success.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase

class ConsentCodeVerificationUseCaseImpl(
    private val appDatabase: AppDatabase
) : ConsentCodeVerificationUseCase {

    override suspend fun invoke(input: ConsentCodeVerificationUseCase.Input): UseCaseResult<Boolean> {
        if (input.referenceNumber.isNullOrBlank()) {
            return UseCaseResult.failure(snackError("Reference number is empty"))
        }

        if (input.otpEntered.isNullOrBlank()) {
            return UseCaseResult.failure(snackError("No input found"))
        }

        // Both reference number and OTP were checked as non-blank above, so the non-null
        // assertions cannot throw here.
        val consentCode = appDatabase.currentOrderDAO().getConsentCode(input.referenceNumber!!)
        println("jdoe: otp: ConsentCodeVerificationUseCase: referenceNumber: ${input.referenceNumber}")

        if (consentCode.isNullOrBlank()) {
            return UseCaseResult.failure(snackError("Consent code not found"))
        }

        // A length mismatch is reported as a failure with a message rather than as success(false).
        if (consentCode.length != input.otpEntered!!.length) {
            return UseCaseResult.failure(snackError("Input length mismatch"))
        }

        // A wrong code of the right length is success(false), so callers must check the value and
        // not only isSuccess.
        val isValid = consentCode == input.otpEntered
        return UseCaseResult.success(isValid)
    }
}
