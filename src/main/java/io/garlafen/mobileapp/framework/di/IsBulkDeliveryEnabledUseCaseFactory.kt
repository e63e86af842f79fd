/*
 * Supplies Koin with an IsBulkDeliveryEnabledUseCase whose implementation is constructed with the
 * LocalStore resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.bulk.IsBulkDeliveryEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsBulkDeliveryEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsBulkDeliveryEnabledUseCaseFactory : Function2<Scope, ParametersHolder, IsBulkDeliveryEnabledUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsBulkDeliveryEnabledUseCase {
        // LocalStore comes from a separate core package, so its definition must be registered in a
        // module visible to this scope.
        return IsBulkDeliveryEnabledUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
