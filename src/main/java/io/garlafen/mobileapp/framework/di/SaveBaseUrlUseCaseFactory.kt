/*
 * Wires SaveBaseUrlUseCaseImpl to the LocalStore resolved from the Koin scope and returns it as
 * SaveBaseUrlUseCase, so callers depend on the interface rather than the implementation class.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.organization.SaveBaseUrlUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.organization.SaveBaseUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveBaseUrlUseCaseFactory : Function2<Scope, ParametersHolder, SaveBaseUrlUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): SaveBaseUrlUseCase = SaveBaseUrlUseCaseImpl(
		scope.get<LocalStore>()
	)
}
