/*
 * Supplies Koin with a GetThresholdForBatchWiseSyncingUseCase whose implementation is built with
 * the scope's LocalStore rather than a task repository.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.createtrip.GetThresholdForBatchWiseSyncingUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetThresholdForBatchWiseSyncingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetThresholdForBatchWiseSyncingUseCaseFactory : Function2<Scope, ParametersHolder, GetThresholdForBatchWiseSyncingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetThresholdForBatchWiseSyncingUseCase {
        // SyncBatchTaskUseCaseFactory resolves this use case, so a missing LocalStore definition
        // also makes building the batch sync use case fail.
        return GetThresholdForBatchWiseSyncingUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
