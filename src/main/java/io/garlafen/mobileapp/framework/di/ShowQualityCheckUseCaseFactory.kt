/*
 * Produces ShowQualityCheckUseCaseImpl from the LocalStore in the Koin scope. Resolution fails if
 * no LocalStore is registered there; otherwise the single dependency is passed straight to the
 * constructor.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowQualityCheckUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowQualityCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowQualityCheckUseCaseFactory : Function2<Scope, ParametersHolder, ShowQualityCheckUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): ShowQualityCheckUseCase = ShowQualityCheckUseCaseImpl(
		scope.get<LocalStore>()
	)
}
