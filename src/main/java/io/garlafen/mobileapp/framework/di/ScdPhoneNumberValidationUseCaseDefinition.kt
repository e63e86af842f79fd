/*
 * Registers the SCD phone number validation use case with Koin. Unlike the other definitions, its
 * implementation takes no dependencies, so nothing is resolved from the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import io.garlafen.mobileapp.domain.usecase.otp.ScdPhoneNumberValidationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScdPhoneNumberValidationUseCaseDefinition : Function2<Scope, ParametersHolder, ScdPhoneNumberValidationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScdPhoneNumberValidationUseCaseImpl()

}
