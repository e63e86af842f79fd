/*
 * Creates ResentOtpUseCaseImpl with the OtpRepository and TaskRepository resolved from the Koin
 * scope it receives. The same TaskRepository type also feeds the OTP verification factory.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.otp.ResentOtpUseCase
import io.garlafen.mobileapp.domain.usecase.otp.ResentOtpUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResentOtpUseCaseFactory : Function2<Scope, ParametersHolder, ResentOtpUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): ResentOtpUseCase = ResentOtpUseCaseImpl(
		scope.get<OtpRepository>(),
		scope.get<TaskRepository>(),
	)
}
