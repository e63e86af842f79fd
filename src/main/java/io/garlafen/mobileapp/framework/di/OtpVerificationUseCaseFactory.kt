/*
 * Supplies OtpVerificationUseCase by wrapping the TaskRepository found in the given Koin scope in
 * OtpVerificationUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.otp.OtpVerificationUseCase
import io.garlafen.mobileapp.domain.usecase.otp.OtpVerificationUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpVerificationUseCaseFactory : Function2<Scope, ParametersHolder, OtpVerificationUseCase> {
	/**
	 * Each call constructs a fresh implementation, and how often it runs depends on how the
	 * factory is registered.
	 */
	override fun invoke(scope: Scope, ph: ParametersHolder): OtpVerificationUseCase = OtpVerificationUseCaseImpl(
		scope.get<TaskRepository>()
	)
}
