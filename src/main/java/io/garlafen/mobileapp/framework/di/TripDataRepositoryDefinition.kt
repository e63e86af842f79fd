/*
 * Koin definition that supplies the trip data repository, built from the network client resolved
 * in the given scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.task.TripDataRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.task.TripDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TripDataRepositoryDefinition: Function2<Scope, ParametersHolder, TripDataRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TripDataRepository {
        // A new repository object is constructed on every call to invoke.
        return TripDataRepositoryImpl(
            networkClient = scope.get(),
        )
    }
}
