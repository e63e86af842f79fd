/*
 * Builds a GetAssignTaskSyncStatusUseCase for Koin by resolving a LocalStore from the given scope
 * and handing it to the implementation.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.createtrip.GetAssignTaskSyncStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetAssignTaskSyncStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAssignTaskSyncStatusUseCaseFactory :
    Function2<Scope, ParametersHolder, GetAssignTaskSyncStatusUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetAssignTaskSyncStatusUseCase {
        // The parameters are unused, so each resolution depends only on the LocalStore that the
        // scope returns; a missing definition throws before construction.
        return GetAssignTaskSyncStatusUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }
}
