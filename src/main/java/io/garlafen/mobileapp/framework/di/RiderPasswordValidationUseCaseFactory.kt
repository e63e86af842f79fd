/*
 * Provides RiderPasswordValidationUseCaseImpl through a Koin-shaped function; the implementation
 * takes no constructor arguments, so nothing is resolved from the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.profile.RiderPasswordValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.profile.RiderPasswordValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RiderPasswordValidationUseCaseFactory : Function2<Scope, ParametersHolder, RiderPasswordValidationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        RiderPasswordValidationUseCaseImpl()
}
