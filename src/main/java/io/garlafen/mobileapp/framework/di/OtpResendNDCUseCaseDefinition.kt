/*
 * Provides Koin with the NDC OTP resend use case, built from the OTP and task repositories
 * resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase
import io.garlafen.mobileapp.domain.usecase.otp.OtpResendNDCUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpResendNDCUseCaseDefinition : Function2<Scope, ParametersHolder, OtpResendNDCUseCase> {
    /**
     * OtpRepository is passed before TaskRepository to match this constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = OtpResendNDCUseCaseImpl(scope.get<OtpRepository>(),scope.get<TaskRepository>())

}
