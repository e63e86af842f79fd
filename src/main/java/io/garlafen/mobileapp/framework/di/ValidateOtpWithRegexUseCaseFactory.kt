/*
 * Constructs ValidateOtpWithRegexUseCaseImpl with no dependencies and exposes that construction as
 * a Function2 of Scope and ParametersHolder for Koin.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.profile.ValidateOtpWithRegexUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.profile.ValidateOtpWithRegexUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidateOtpWithRegexUseCaseFactory : Function2<Scope, ParametersHolder, ValidateOtpWithRegexUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ValidateOtpWithRegexUseCaseImpl()
}
