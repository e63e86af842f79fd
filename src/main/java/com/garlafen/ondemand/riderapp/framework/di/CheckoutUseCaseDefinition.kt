/*
 * Builds the checkout use case for Koin by pulling five collaborators out of the calling scope and
 * passing them straight to the implementation's constructor.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.CheckoutUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.CheckoutRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchSavedAdsIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.CheckoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition function shape so a module can register this object directly instead
 * of an inline lambda.
 */
internal object CheckoutUseCaseDefinition : Function2<Scope, ParametersHolder, CheckoutUseCase> {
    /**
     * Each scope.get resolves one dependency by type at call time. If any of the five types has no
     * definition reachable from this scope, Koin throws and nothing is built. The arguments are
     * positional, so their order must match the implementation's constructor. The parameters
     * holder is never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckoutUseCase =
        CheckoutUseCaseImpl(
            scope.get<FetchWorkerIdUseCase>(),
            scope.get<FetchSavedLocation>(),
            scope.get<CheckoutRepository>(),
            scope.get<UpdateRiderStateUseCase>(),
            scope.get<FetchSavedAdsIdUseCase>(),
        )
}
