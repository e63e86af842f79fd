/*
 * Assembles the scanner step's validation use case for Koin by combining four other use cases
 * resolved from the scope: DRS scan validation, string match validation, reference number lookup
 * by task id, and create-trip scan validation.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.scanner.ScanValidationUseCase
import io.garlafen.mobileapp.domain.usecase.scan.ScanValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.consignment.FetchReferenceNumberByTaskIdUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.MatchStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripScanValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.DRSScanValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanValidationUseCaseDefinition : Function2<Scope, ParametersHolder, ScanValidationUseCase> {
    /**
     * Each of the four dependencies must have its own definition. Kotlin evaluates arguments left
     * to right, so they are resolved in that order, starting with DRS scan validation, before
     * construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ScanValidationUseCaseImpl(scope.get<DRSScanValidationUseCase>(),scope.get<MatchStringValidationUseCase>(),scope.get<FetchReferenceNumberByTaskIdUseCase>(),scope.get<CreateTripScanValidationUseCase>())
}
