/*
 * Builds a GetTripStatusUseCase from a Koin scope by handing the local store found there to
 * GetTripStatusUseCaseImpl, and it never reads the parameters holder.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.trips.GetTripStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripStatusUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTripStatusUseCaseFactory :
    Function2<Scope, ParametersHolder, GetTripStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTripStatusUseCase {
        // Each invoke returns a new impl.
        return GetTripStatusUseCaseImpl(scope.get<LocalStore>())
    }
}
