/*
 * Composes a ScanDRSTaskListUseCase from two other use cases, a
 * SearchAvailableTaskUseCaseWithEquals and an UpdateDRSTaskUseCase, both resolved from the Koin
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.drs.ScanDRSTaskListUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCaseWithEquals
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.ScanDRSTaskListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanDRSTaskListUseCaseFactory : Function2<Scope, ParametersHolder, ScanDRSTaskListUseCase> {
    /**
     * The two lookups follow the Impl constructor's parameter order; if either dependency is
     * missing from the scope, Koin's get throws and nothing is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScanDRSTaskListUseCase =
        ScanDRSTaskListUseCaseImpl(
            scope.get<SearchAvailableTaskUseCaseWithEquals>(),
            scope.get<UpdateDRSTaskUseCase>()
        )
}
