/*
 * Builds a CalculateDistanceBetweenLocationUseCaseImpl with no dependencies, in the shape of a
 * Koin definition that takes a Scope and a ParametersHolder.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.location.CalculateDistanceBetweenLocationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CalculateDistanceBetweenLocationUseCaseFactory :
    Function2<Scope, ParametersHolder, CalculateDistanceBetweenLocationUseCase> {
    /**
     * Each call constructs a fresh instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CalculateDistanceBetweenLocationUseCaseImpl()
}
