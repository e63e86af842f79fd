/*
 * Supplies Koin with an UpdateAssignTaskSyncStatusUseCase whose implementation is constructed with
 * the scope's LocalStore, even though the other sync use cases here take TaskRepository.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.createtrip.UpdateAssignTaskSyncStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.createtrip.UpdateAssignTaskSyncStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateAssignTaskSyncStatusUseCaseFactory : Function2<Scope, ParametersHolder, UpdateAssignTaskSyncStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateAssignTaskSyncStatusUseCase {
        // LocalStore must have a definition reachable from this scope, or Koin raises an error
        // before any instance is returned.
        return UpdateAssignTaskSyncStatusUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
