/*
 * Builds the PaymentRepository for Koin from the NetworkClient held in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.payment.PaymentRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentRepositoryFactory : Function2<Scope, ParametersHolder, PaymentRepository> {
    /**
     * The declared return type is the interface, so PaymentRepositoryImpl stays behind
     * PaymentRepository in this function's signature.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): PaymentRepository =
        PaymentRepositoryImpl(scope.get<NetworkClient>())
}
