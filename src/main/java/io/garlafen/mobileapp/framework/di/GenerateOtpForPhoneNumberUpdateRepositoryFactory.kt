/*
 * Supplies Koin with a GenerateOtpForPhoneNumberUpdateRepository, built as its Impl over the
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.profile.GenerateOtpForPhoneNumberUpdateRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.profile.GenerateOtpForPhoneNumberUpdateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GenerateOtpForPhoneNumberUpdateRepositoryFactory : (Scope, ParametersHolder) -> GenerateOtpForPhoneNumberUpdateRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GenerateOtpForPhoneNumberUpdateRepository {
        // This object keeps no state, so the one instance serves every resolution while each call
        // returns a new repository.
        return GenerateOtpForPhoneNumberUpdateRepositoryImpl(scope.get(NetworkClient::class))
    }
}
