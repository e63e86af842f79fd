/*
 * Koin definition function that composes Otp2FaScdUseCaseImpl from the shared OTP verification
 * interactor, the SCD resend interactor and the SCD phone-number validation interactor.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.otp.Otp2FaScdUseCaseImpl
import io.garlafen.appflow.interactor.steps.otp.Otp2FaScdUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendSCDUseCase
import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Otp2FaScdUseCaseDefinition : (Scope, ParametersHolder) -> Otp2FaScdUseCase {

    /**
     * ScdPhoneNumberValidationUseCase is passed as phoneNumberValidationUseCase. Each get resolves
     * in the argument order shown, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Otp2FaScdUseCase =
        Otp2FaScdUseCaseImpl(
            otp2FaVerificationUseCase = scope.get<Otp2FaVerificationUseCase>(),
            otpResendSCDUseCase = scope.get<OtpResendSCDUseCase>(),
            phoneNumberValidationUseCase = scope.get<ScdPhoneNumberValidationUseCase>()
        )
}
