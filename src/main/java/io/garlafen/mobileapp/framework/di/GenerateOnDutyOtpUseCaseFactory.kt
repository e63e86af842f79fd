/*
 * Supplies Koin with the on-duty OTP generation use case, wired to the OTP login repository found
 * in the current scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.login.otp.GenerateOnDutyOtpUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.OtpLoginRepository
import io.garlafen.mobileapp.interactor.usecase.login.GenerateOnDutyOtpUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenerateOnDutyOtpUseCaseFactory : Function2<Scope, ParametersHolder, GenerateOnDutyOtpUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GenerateOnDutyOtpUseCase {
        // Each call builds a new implementation and ignores any parameters given at injection.
        // Verification uses a different repository type, set up in VerifyOnDutyOtpUseCaseFactory.
        return GenerateOnDutyOtpUseCaseImpl(
            scope.get<OtpLoginRepository>()
        )
    }
}
