/*
 * Koin definition function that builds Otp2FaUndeliveryUseCaseImpl from the shared
 * Otp2FaVerificationUseCase and the NDC resend interactor, both resolved from the scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.otp.Otp2FaUndeliveryUseCaseImpl
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUndeliveryUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Otp2FaUndeliveryUseCaseDefinition : (Scope, ParametersHolder) -> Otp2FaUndeliveryUseCase {

    /**
     * Unlike the SCD variant, this one takes OtpResendNDCUseCase and no phone-number validator.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Otp2FaUndeliveryUseCase =
        Otp2FaUndeliveryUseCaseImpl(
            otp2FaVerificationUseCase = scope.get<Otp2FaVerificationUseCase>(),
            otpResendNDCUseCase = scope.get<OtpResendNDCUseCase>()
        )
}
