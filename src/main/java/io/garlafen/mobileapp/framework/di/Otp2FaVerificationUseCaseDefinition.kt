/*
 * Sets up the OTP two-factor verification use case for Koin from the task and OTP repositories
 * resolved through the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.mobileapp.domain.usecase.otp.Otp2FaVerificationUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Otp2FaVerificationUseCaseDefinition : Function2<Scope, ParametersHolder, Otp2FaVerificationUseCase> {
    /**
     * TaskRepository comes first here, the reverse of the OTP resend definitions, so the argument
     * order must follow this constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = Otp2FaVerificationUseCaseImpl(scope.get<TaskRepository>(),scope.get<OtpRepository>())

}
