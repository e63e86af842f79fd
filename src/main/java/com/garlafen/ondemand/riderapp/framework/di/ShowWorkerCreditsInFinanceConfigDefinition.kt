/*
 * Provides the worker-credits finance configuration use case, constructed with a local store that
 * the given Koin scope resolves by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.usecase.appsettings.ShowWorkerCreditsInFinanceConfigUseCaseImpl
import com.garlafen.finance.interactors.usecase.appsettings.ShowWorkerCreditsInFinanceConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShowWorkerCreditsInFinanceConfigDefinition :
    (Scope, ParametersHolder) -> ShowWorkerCreditsInFinanceConfigUseCase {
    /**
     * Returns the implementation typed as its interface, and resolution fails with an exception if
     * no local store type is registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ShowWorkerCreditsInFinanceConfigUseCase {
        return ShowWorkerCreditsInFinanceConfigUseCaseImpl(
            localStore = scope.get()
        )
    }
}
