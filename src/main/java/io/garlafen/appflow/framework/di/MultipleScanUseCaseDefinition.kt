/*
 * Koin definition function that wires MultipleScanUseCaseImpl to three scanner interactors and the
 * AppFlowDao, all taken from the scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.steps.scanner.MultipleScanUseCaseImpl
import io.garlafen.appflow.interactor.steps.scanner.ChildValidationUseCase
import io.garlafen.appflow.interactor.steps.scanner.GetValidScanOptionsUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.scanner.ScanValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MultipleScanUseCaseDefinition : (Scope, ParametersHolder) -> MultipleScanUseCase {

    /**
     * The interface ScanValidationUseCase is passed to a parameter named scannerValidationUseCase.
     * Because arguments are bound by name, the differing names do not matter. A missing definition
     * for any of the four types makes this call fail.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MultipleScanUseCase =
        MultipleScanUseCaseImpl(
            scannerValidationUseCase = scope.get<ScanValidationUseCase>(),
            appFlowDao = scope.get<AppFlowDao>(),
            childValidationUseCase = scope.get<ChildValidationUseCase>(),
            getValidScanOptionsUseCase = scope.get<GetValidScanOptionsUseCase>()
        )
}
