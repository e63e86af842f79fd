/*
 * Builds a QuestionGroupUseCase for Koin by supplying QuestionGroupUseCaseImpl with a
 * PostConditionExecutorUseCase and a ChildFlowExecutor from the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.qcChecklist.QuestionGroupUseCaseImpl
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.PostConditionExecutorUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionGroupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionGroupUseCaseProvider : Function2<Scope, ParametersHolder, QuestionGroupUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionGroupUseCase {
        // Resolving PostConditionExecutorUseCase here in turn needs a PreConditionValidatorUseCase
        // definition, so both must be reachable from this scope.
        return QuestionGroupUseCaseImpl(
            scope.get<PostConditionExecutorUseCase>(),
            scope.get<ChildFlowExecutor>()
        )
    }
}
