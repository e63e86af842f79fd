/*
 * Builds the geofence-for-calling check use case for Koin. Its one dependency, the
 * suspicious-check use case, is resolved from the scope by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.CheckGeofenceForCallingUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckGeofenceForCallingUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckGeofenceForCallingUseCaseDefinition :
    (Scope, ParametersHolder) -> CheckGeofenceForCallingUseCase {
    /**
     * Parameters are ignored, so the suspicious-check dependency must already be resolvable in the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckGeofenceForCallingUseCase =
        CheckGeofenceForCallingUseCaseImpl(
        suspiciousCheckUseCase = scope.get(),
    )
}
