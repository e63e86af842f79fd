/*
 * Builds an Otp2FaNdcUseCase for Koin by pulling its three collaborators from the requesting scope
 * and passing them to Otp2FaNdcUseCaseImpl.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.otp.Otp2FaNdcUseCaseImpl
import io.garlafen.appflow.interactor.steps.otp.Otp2FaNdcUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase
import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Otp2FaNdcUseCaseProvider : Function2<Scope, ParametersHolder, Otp2FaNdcUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): Otp2FaNdcUseCase {
        // Arguments are positional, so the order Otp2FaVerificationUseCase, OtpResendNDCUseCase,
        // ScdPhoneNumberValidationUseCase must match the implementation's constructor. Each is
        // resolved left to right, and the first missing definition aborts creation.
        return Otp2FaNdcUseCaseImpl(
            scope.get<Otp2FaVerificationUseCase>(),
            scope.get<OtpResendNDCUseCase>(),
            scope.get<ScdPhoneNumberValidationUseCase>()
        )
    }

}
