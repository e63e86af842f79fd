/*
 * Supplies Koin with the on-duty OTP verification use case, backed by a verify-OTP repository
 * rather than the login repository that generation uses.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.login.otp.VerifyOnDutyOtpUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.VerifyOtpRepository
import io.garlafen.mobileapp.interactor.usecase.login.VerifyOnDutyOtpUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyOnDutyOtpUseCaseFactory : Function2<Scope, ParametersHolder, VerifyOnDutyOtpUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VerifyOnDutyOtpUseCase {
        // A fresh implementation is built per call, and the parameters holder is unused.
        return VerifyOnDutyOtpUseCaseImpl(
            scope.get<VerifyOtpRepository>()
        )
    }
}
