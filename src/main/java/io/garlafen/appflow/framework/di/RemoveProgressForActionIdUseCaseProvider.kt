/*
 * Builds a RemoveProgressForActionIdUseCase for Koin whose implementation receives the AppFlowDao
 * resolved from the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.RemoveProgressForActionIdUseCaseImpl
import io.garlafen.appflow.interactor.flow.RemoveProgressForActionIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveProgressForActionIdUseCaseProvider :
    Function2<Scope, ParametersHolder, RemoveProgressForActionIdUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoveProgressForActionIdUseCase {
        // A new implementation is created per invoke, while the DAO it holds is whatever instance
        // Koin hands back for AppFlowDao in this scope.
        return RemoveProgressForActionIdUseCaseImpl(
            scope.get<AppFlowDao>()
        )
    }

}
