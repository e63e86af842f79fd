/*
 * Provides RiderCurrentStateUseCase by passing the LocalStore from the Koin scope to
 * RiderCurrentStateUseCaseImpl, its sole constructor argument.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.riderstate.RiderCurrentStateUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.riderstate.RiderCurrentStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RiderCurrentStateUseCaseFactory : Function2<Scope, ParametersHolder, RiderCurrentStateUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): RiderCurrentStateUseCase = RiderCurrentStateUseCaseImpl(
		scope.get<LocalStore>()
	)
}
