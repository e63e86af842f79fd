/*
 * Builds a PostConditionExecutorUseCase for Koin whose implementation depends only on a
 * PreConditionValidatorUseCase resolved from the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.PostConditionExecutorUseCaseImpl
import io.garlafen.appflow.interactor.flow.PostConditionExecutorUseCase
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostConditionExecutorUseCaseProvider :
    Function2<Scope, ParametersHolder, PostConditionExecutorUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PostConditionExecutorUseCase {
        // The validator is resolved each time this provider runs, and the params holder is
        // ignored.
        return PostConditionExecutorUseCaseImpl(
            scope.get<PreConditionValidatorUseCase>()
        )
    }
}
