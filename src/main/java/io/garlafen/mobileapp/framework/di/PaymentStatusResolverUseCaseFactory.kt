/*
 * Returns a fresh PaymentStatusResolverUseCaseImpl whenever Koin invokes this definition; it has
 * no collaborators, so neither the scope nor the injection parameters are consulted.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.PaymentStatusResolverUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentStatusResolverUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentStatusResolverUseCaseFactory : Function2<Scope, ParametersHolder, PaymentStatusResolverUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentStatusResolverUseCase = PaymentStatusResolverUseCaseImpl()
}
