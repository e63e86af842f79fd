/*
 * Builds SideNavUserDetailUseCaseImpl from the LocalStore found in the Koin scope and hands it
 * back under the SideNavUserDetailUseCase interface declared in the interactor layer.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.SideNavUserDetailUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.SideNavUserDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SideNavUserDetailUseCaseFactory : Function2<Scope, ParametersHolder, SideNavUserDetailUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): SideNavUserDetailUseCase = SideNavUserDetailUseCaseImpl(
		scope.get<LocalStore>()
	)
}
