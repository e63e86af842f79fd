/*
 * Resolves VerifyOtpPhoneNumberUpdateRepository from the Koin scope and injects it into
 * VerifyOtpPhoneNumberUpdateUseCaseImpl, packaged as a definition function for Koin.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.profile.VerifyOtpPhoneNumberUpdateUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.profile.VerifyOtpPhoneNumberUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.profile.VerifyOtpPhoneNumberUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerifyOtpPhoneNumberUpdateUseCaseFactory :
    Function2<Scope, ParametersHolder, VerifyOtpPhoneNumberUpdateUseCase> {
    /**
     * The expression body infers the implementation as the return type, which compiles only
     * because it implements VerifyOtpPhoneNumberUpdateUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VerifyOtpPhoneNumberUpdateUseCaseImpl(scope.get<VerifyOtpPhoneNumberUpdateRepository>())
}
