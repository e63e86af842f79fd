/*
 * Koin definition that creates OtpLoginRepositoryImpl over the NetworkClient resolved from the
 * requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.login.otp.OtpLoginRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.OtpLoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpLoginRepositoryFactory : Function2<Scope, ParametersHolder, OtpLoginRepository> {
    /**
     * The parameter holder is named it but never read, so values passed with parametersOf are
     * dropped.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): OtpLoginRepository =
        OtpLoginRepositoryImpl(scope.get<NetworkClient>())
}
