/*
 * Koin definition function that supplies ConditionMatcherUseCase by constructing
 * ConditionMatcherUseCaseImpl, which needs nothing from the scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.ConditionMatcherUseCaseImpl
import io.garlafen.appflow.interactor.flow.ConditionMatcherUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConditionMatcherUseCaseDefinition : (Scope, ParametersHolder) -> ConditionMatcherUseCase {

    /**
     * Parameters are ignored, and each call returns a new object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConditionMatcherUseCase =
        ConditionMatcherUseCaseImpl()
}
