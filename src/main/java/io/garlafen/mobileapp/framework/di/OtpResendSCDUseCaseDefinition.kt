/*
 * Provides Koin with the SCD OTP resend use case, built like its NDC counterpart from the OTP and
 * task repositories in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.otp.OtpResendSCDUseCase
import io.garlafen.mobileapp.domain.usecase.otp.OtpResendSCDUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpResendSCDUseCaseDefinition : Function2<Scope, ParametersHolder, OtpResendSCDUseCase> {
    /**
     * Uses the same OtpRepository-then-TaskRepository order as the NDC resend definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = OtpResendSCDUseCaseImpl(scope.get<OtpRepository>(),scope.get<TaskRepository>())

}
