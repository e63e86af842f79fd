/*
 * Builds a PaymentUseCase for Koin by giving PaymentUseCaseImpl a ComputePaymentDataUseCase and an
 * UpdateDatabaseOnOnlinePaymentSuccessUseCase, both resolved from the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.payment.PaymentUseCaseImpl
import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentUseCaseProvider : Function2<Scope, ParametersHolder, PaymentUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentUseCase {
        // Both dependencies are fetched on each invoke in the listed order. Swapping them would
        // only compile if the constructor's parameter types changed to match.
        return PaymentUseCaseImpl(
            scope.get<ComputePaymentDataUseCase>(),
            scope.get<UpdateDatabaseOnOnlinePaymentSuccessUseCase>()
        )
    }
}
