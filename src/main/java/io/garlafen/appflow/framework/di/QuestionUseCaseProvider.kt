/*
 * Builds a QuestionUseCase for Koin by giving QuestionUseCaseImpl the ChildFlowExecutor resolved
 * from the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.QuestionUseCaseImpl
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionUseCaseProvider : Function2<Scope, ParametersHolder, QuestionUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionUseCase {
        // The provider ignores its parameters, so callers cannot pass per-question data through
        // injection.
        return QuestionUseCaseImpl(
            scope.get<ChildFlowExecutor>()
        )
    }
}
