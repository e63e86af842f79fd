/*
 * Builds the AvailablePaymentOptionUseCase implementation for Koin by pulling a LocalStore and a
 * PaymentModeOptionV1FlowUseCase from the resolving scope and passing them, in that order, to the
 * constructor.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.AvailablePaymentOptionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.AvailablePaymentOptionUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentModeOptionV1FlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvailablePaymentOptionUseCaseFactory : Function2<Scope, ParametersHolder, AvailablePaymentOptionUseCase> {
    /**
     * The ParametersHolder is ignored, and both dependencies must be registered or scope.get
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvailablePaymentOptionUseCase = AvailablePaymentOptionUseCaseImpl(
        scope.get<LocalStore>(),
        scope.get<PaymentModeOptionV1FlowUseCase>()
    )
}
