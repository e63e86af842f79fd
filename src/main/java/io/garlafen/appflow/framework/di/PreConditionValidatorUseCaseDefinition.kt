/*
 * Koin definition function that creates PreConditionValidatorUseCaseImpl backed by the AppFlowDao
 * from the scope, and ExecuteAppFlowStepUseCaseDefinition consumes the result.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.PreConditionValidatorUseCaseImpl
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreConditionValidatorUseCaseDefinition : (Scope, ParametersHolder) -> PreConditionValidatorUseCase {

    /**
     * The DAO must be registered in a reachable scope, or resolution fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreConditionValidatorUseCase =
        PreConditionValidatorUseCaseImpl(
            appFlowDao = scope.get<AppFlowDao>()
        )
}
