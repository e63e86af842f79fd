/*
 * Builds a CheckIfNewStepAddedUseCase for Koin by handing its implementation the AppFlowDao
 * resolved from whichever scope requests the use case.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.CheckIfNewStepAddedUseCaseImpl
import io.garlafen.appflow.interactor.flow.CheckIfNewStepAddedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckIfNewStepAddedUseCaseProvider : Function2<Scope, ParametersHolder, CheckIfNewStepAddedUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckIfNewStepAddedUseCase {
        // The DAO is looked up on every invoke, and Koin throws if no AppFlowDao definition is
        // reachable from this scope.
        return CheckIfNewStepAddedUseCaseImpl(
            scope.get<AppFlowDao>()
        )
    }

}
