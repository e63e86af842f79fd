/*
 * Builds the rider payout use case for Koin, with its repository taken from the scope by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.usecase.payoutscreen.FetchRiderPayoutUseCaseImpl
import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchRiderPayoutUseCaseDefinition : (Scope, ParametersHolder) -> FetchRiderPayoutUseCase {
    /**
     * The parameters holder goes unused, so the result depends only on the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchRiderPayoutUseCase =
        FetchRiderPayoutUseCaseImpl(
            repo = scope.get()
        )
}
