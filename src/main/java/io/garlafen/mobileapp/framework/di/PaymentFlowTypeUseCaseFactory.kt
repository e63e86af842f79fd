/*
 * Creates PaymentFlowTypeUseCaseImpl for Koin with the LocalStore taken from the resolving scope
 * as its only constructor argument; any ParametersHolder values given at injection time are
 * discarded rather than forwarded.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.PaymentFlowTypeUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentFlowTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentFlowTypeUseCaseFactory : Function2<Scope, ParametersHolder, PaymentFlowTypeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentFlowTypeUseCase = PaymentFlowTypeUseCaseImpl(
        scope.get<LocalStore>()
    )
}
