/*
 * Gives Koin a definition that builds the unified flow use case, which reads from the LocalStore
 * resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.login.FetchUnifiedFlowUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchUnifiedFlowUseCaseFactory : Function2<Scope, ParametersHolder, FetchUnifiedFlowUseCase> {
	/**
	 * The LocalStore type comes from the on-demand core module, so a default binding for it must
	 * be reachable from this scope.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchUnifiedFlowUseCase =
		FetchUnifiedFlowUseCaseImpl(scope.get<LocalStore>(null, null))
}
