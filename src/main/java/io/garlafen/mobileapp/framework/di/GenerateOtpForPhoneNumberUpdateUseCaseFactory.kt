/*
 * Resolves GenerateOtpForPhoneNumberUpdateRepository from the Koin scope and wraps it in
 * GenerateOtpForPhoneNumberUpdateUseCaseImpl, giving a function shaped like a Koin definition.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.profile.GenerateOtpForPhoneNumberUpdateUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.profile.GenerateOtpForPhoneNumberUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.profile.GenerateOtpForPhoneNumberUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GenerateOtpForPhoneNumberUpdateUseCaseFactory :
    Function2<Scope, ParametersHolder, GenerateOtpForPhoneNumberUpdateUseCase> {
    /**
     * A new use case is built on every call, so any sharing of one instance depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GenerateOtpForPhoneNumberUpdateUseCaseImpl(scope.get<GenerateOtpForPhoneNumberUpdateRepository>())
}
