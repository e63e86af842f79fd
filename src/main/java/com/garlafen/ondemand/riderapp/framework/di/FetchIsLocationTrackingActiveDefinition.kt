/*
 * Builds the location-tracking status use case for Koin from one dependency found in the calling
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchIsLocationTrackingActiveUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchIsLocationTrackingActiveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchIsLocationTrackingActiveDefinition : (Scope, ParametersHolder) -> FetchIsLocationTrackingActiveUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchIsLocationTrackingActiveUseCase {
        // The single constructor argument is passed by position, and its type alone decides which
        // registered instance scope.get() returns.
        return FetchIsLocationTrackingActiveUseCaseImpl(scope.get())
    }
}
