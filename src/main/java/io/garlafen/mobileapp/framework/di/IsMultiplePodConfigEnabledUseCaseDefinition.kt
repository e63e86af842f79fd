/*
 * Supplies a Koin definition that builds the multiple-pod-config check from the LocalStore found
 * in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.pod.IsMultiplePodConfigEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.pod.IsMultiplePodConfigEnabledUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsMultiplePodConfigEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, IsMultiplePodConfigEnabledUseCase> {
    /**
     * Only the LocalStore is needed, and it is fetched when Koin invokes this definition. If it is
     * missing, the get call throws instead of building the use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsMultiplePodConfigEnabledUseCase =
        IsMultiplePodConfigEnabledUseCaseImpl(
            scope.get<LocalStore>()
        )

}
