/*
 * Gives Koin a definition that builds the time periods use case, with no injected dependencies.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.historicaltransaction.GetTimePeriodsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTimePeriodsUseCaseFactory : Function2<Scope, ParametersHolder, GetTimePeriodsUseCase> {
	/**
	 * Nothing is resolved from the scope, so each call simply constructs a new
	 * GetTimePeriodsUseCaseImpl.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): GetTimePeriodsUseCase =
		GetTimePeriodsUseCaseImpl()
}
