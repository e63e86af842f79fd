/*
 * Supplies Koin with a VerifyOtpRepository by constructing VerifyOtpRepositoryImpl over the
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.login.otp.VerifyOtpRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.VerifyOtpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerifyOtpRepositoryFactory : (Scope, ParametersHolder) -> VerifyOtpRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VerifyOtpRepository {
        // Koin throws here if no NetworkClient definition is loaded when this runs.
        return VerifyOtpRepositoryImpl(scope.get(NetworkClient::class))
    }
}
