/*
 * Creates a PaymentModeOptionV1FlowUseCaseImpl whose only dependency, localStore, is fetched from
 * the Koin scope when the definition runs.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.PaymentModeOptionV1FlowUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentModeOptionV1FlowUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModeOptionV1FlowUseCaseFactory : Function2<Scope, ParametersHolder, PaymentModeOptionV1FlowUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentModeOptionV1FlowUseCase {
        // Resolution happens lazily, at the moment Koin invokes this object, not when the object
        // is loaded.
        return PaymentModeOptionV1FlowUseCaseImpl(localStore = scope.get())
    }
}
