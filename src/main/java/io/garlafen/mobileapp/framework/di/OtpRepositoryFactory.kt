/*
 * Supplies OtpRepository by constructing OtpRepositoryImpl with the scope's NetworkClient.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.otp.OtpRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpRepositoryFactory : Function2<Scope, ParametersHolder, OtpRepository> {
    /**
     * No parameters are read, and a new instance is built each time this function runs.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): OtpRepository =
        OtpRepositoryImpl(scope.get<NetworkClient>())
}
