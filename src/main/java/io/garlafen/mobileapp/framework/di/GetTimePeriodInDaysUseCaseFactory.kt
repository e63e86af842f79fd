/*
 * Gives Koin a definition that builds the use case for the time period in days, with no
 * dependencies.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.historicaltransaction.GetTimePeriodInDaysUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodInDaysUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTimePeriodInDaysUseCaseFactory : Function2<Scope, ParametersHolder, GetTimePeriodInDaysUseCase> {
	/**
	 * The scope is not consulted, so this definition cannot fail on resolution and returns a fresh
	 * instance on every call.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): GetTimePeriodInDaysUseCase =
		GetTimePeriodInDaysUseCaseImpl()
}
