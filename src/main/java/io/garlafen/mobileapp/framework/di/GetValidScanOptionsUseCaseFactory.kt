/*
 * Supplies Koin with a GetValidScanOptionsUseCase whose only input is the scope's LocalStore.
 * Unlike the other factories here, it takes its implementation from the appflow interactor package
 * rather than the mobileapp domain layer.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.interactor.steps.scanner.GetValidScanOptionsUseCase
import io.garlafen.appflow.interactor.steps.scanner.GetValidScanOptionsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetValidScanOptionsUseCaseFactory:
    (Scope, ParametersHolder) -> GetValidScanOptionsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetValidScanOptionsUseCase {
        // parametersHolder is not used.
        return GetValidScanOptionsUseCaseImpl(scope.get<LocalStore>())
    }
}
