/*
 * Wires GetTripReferenceNumberUseCaseImpl to the LocalStore held by the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.trips.GetTripReferenceNumberUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripReferenceNumberUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTripReferenceNumberUseCaseFactory : Function2<Scope, ParametersHolder, GetTripReferenceNumberUseCase> {
    /**
     * LocalStore is looked up on every invoke, so whether Impls share one instance depends on how
     * LocalStore is defined; an undefined LocalStore throws.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): GetTripReferenceNumberUseCase =
        GetTripReferenceNumberUseCaseImpl(
                    localStore = scope.get<LocalStore>(),
            )
}
