/*
 * Supplies Koin with a definition that builds the rider app's distance-between-locations use case,
 * which needs nothing from the container.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.location.CalculateDistanceBetweenLocationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type, so a module can register this object where it would
 * otherwise take a factory lambda.
 */
internal object CalculateDistanceBetweenLocationUseCaseDefinition : Function2<Scope, ParametersHolder, CalculateDistanceBetweenLocationUseCase> {
    /**
     * Both arguments are ignored, and each call constructs a fresh implementation with an empty
     * constructor, so no other definition has to be registered before this one can be resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalculateDistanceBetweenLocationUseCase =
        CalculateDistanceBetweenLocationUseCaseImpl(
        )
}
