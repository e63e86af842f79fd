/*
 * Builds an AllowTripCloseWithPendingTaskUseCase for Koin by resolving a LocalStore from the given
 * scope and passing it to the implementation.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.trips.AllowTripCloseWithPendingTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.AllowTripCloseWithPendingTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AllowTripCloseWithPendingTaskUseCaseFactory :
    Function2<Scope, ParametersHolder, AllowTripCloseWithPendingTaskUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AllowTripCloseWithPendingTaskUseCase {
        // The supplied parameters are ignored, and a scope without a LocalStore definition throws
        // here before any instance exists.
        return AllowTripCloseWithPendingTaskUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }
}
