/*
 * Builds a CreateTripScanValidationUseCase from a Koin scope by resolving the local store and the
 * use case that searches available tasks, then passing both to
 * CreateTripScanValidationUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.createTrip.CreateTripScanValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripScanValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateTripScanValidationUseCaseFactory :
    Function2<Scope, ParametersHolder, CreateTripScanValidationUseCase> {
    /**
     * Parameters are ignored, and if either binding is missing from the scope, scope.get throws
     * and no instance is made.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateTripScanValidationUseCase {
        return CreateTripScanValidationUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<SearchAvailableTaskUseCase>()
        )
    }
}
