/*
 * Returns a ShouldShowOtpScreenUseCaseImpl constructed with the scope's LocalStore. The declared
 * result type is the interface, so swapping the implementation needs only this constructor call
 * changed.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.login.ShouldShowOtpScreenUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.login.ShouldShowOtpScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldShowOtpScreenUseCaseFactory : Function2<Scope, ParametersHolder, ShouldShowOtpScreenUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): ShouldShowOtpScreenUseCase = ShouldShowOtpScreenUseCaseImpl(
		scope.get<LocalStore>()
	)
}
