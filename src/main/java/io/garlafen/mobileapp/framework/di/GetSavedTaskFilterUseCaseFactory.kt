/*
 * Builds a GetSavedTaskFilterUseCase over the scope's LocalStore; FetchDeliveryTaskUseCaseFactory
 * asks the scope for this type.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.GetSavedTaskFilterUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSavedTaskFilterUseCaseFactory : Function2<Scope, ParametersHolder, GetSavedTaskFilterUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSavedTaskFilterUseCase {
        // Parameters are ignored, and a scope lacking a LocalStore definition throws before the
        // implementation is constructed.
        return GetSavedTaskFilterUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }
}
