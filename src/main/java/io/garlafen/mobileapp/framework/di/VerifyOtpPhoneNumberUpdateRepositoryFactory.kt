/*
 * Supplies Koin with a VerifyOtpPhoneNumberUpdateRepository, built as its Impl over the
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.profile.VerifyOtpPhoneNumberUpdateRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.profile.VerifyOtpPhoneNumberUpdateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the (Scope, ParametersHolder) function type lets this object be passed straight to
 * factory in repositoryModule.
 */
object VerifyOtpPhoneNumberUpdateRepositoryFactory : (Scope, ParametersHolder) -> VerifyOtpPhoneNumberUpdateRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VerifyOtpPhoneNumberUpdateRepository {
        return VerifyOtpPhoneNumberUpdateRepositoryImpl(scope.get(NetworkClient::class))
    }
}
