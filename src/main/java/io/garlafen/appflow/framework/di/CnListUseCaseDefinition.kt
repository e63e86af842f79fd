package io.garlafen.appflow.framework.di

import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.steps.CreateCNListTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase
import io.garlafen.appflow.domain.steps.cnList.CnListUseCaseImpl

/**
 * Interface and implementation come from the appflow cnList packages. The dependencies come from the
 * appflow interactor packages.
 */
internal object CnListUseCaseDefinition : (Scope, ParametersHolder) -> CnListUseCase {

    /**
     * Needs the CN list transaction use case and the child flow executor, both resolved from this
     * scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CnListUseCase =
        CnListUseCaseImpl(
            createCNListTransactionUseCase = scope.get<CreateCNListTransactionUseCase>(),
            childFlowExecutor = scope.get<ChildFlowExecutor>()
        )
}
