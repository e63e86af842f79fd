/*
 * Builds PhoneNumberValidationUseCaseImpl, which needs nothing from the Koin scope, so each invoke
 * simply constructs a new instance.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.profile.PhoneNumberValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.profile.PhoneNumberValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneNumberValidationUseCaseFactory : Function2<Scope, ParametersHolder, PhoneNumberValidationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PhoneNumberValidationUseCaseImpl()
}
