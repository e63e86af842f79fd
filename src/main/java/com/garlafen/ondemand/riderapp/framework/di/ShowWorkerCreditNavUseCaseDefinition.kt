/*
 * Builds the ShowWorkerCreditNavUseCase implementation for Koin, handing it the local store
 * resolved from the scope by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.navigationdrawer.ShowWorkerCreditNavUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowWorkerCreditNavUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowWorkerCreditNavUseCaseDefinition : (Scope, ParametersHolder) -> ShowWorkerCreditNavUseCase {
    /**
     * The parameters holder is ignored, so every call yields an instance configured only from the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShowWorkerCreditNavUseCase = ShowWorkerCreditNavUseCaseImpl(
        localStore = scope.get()
    )
}
