/*
 * Builds the cohort change message use case for Koin, supplying the local store resolved from the
 * scope by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.GetCohortChangeMessageUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetCohortChangeMessageUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCohortChangeMessageUseCaseDefinition : (Scope, ParametersHolder) -> GetCohortChangeMessageUseCase {
    /**
     * The parameters holder is unused, so nothing per call reaches the implementation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCohortChangeMessageUseCase = GetCohortChangeMessageUseCaseImpl(
        localStore = scope.get()
    )
}
