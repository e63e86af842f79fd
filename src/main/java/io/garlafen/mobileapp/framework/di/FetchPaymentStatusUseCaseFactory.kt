/*
 * Builds FetchPaymentStatusUseCaseImpl for Koin from three dependencies taken from the resolving
 * scope: the LocalStore, the PaymentRepository and the PaymentStatusResolverUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.FetchPaymentStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository
import io.garlafen.mobileapp.interactor.usecase.payment.FetchPaymentStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentStatusResolverUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPaymentStatusUseCaseFactory :
    Function2<Scope, ParametersHolder, FetchPaymentStatusUseCase> {
    /**
     * Arguments are positional, so any reordering must follow the Impl constructor. If any lookup
     * fails, Koin throws and no Impl is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FetchPaymentStatusUseCase =
        FetchPaymentStatusUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<PaymentRepository>(),
            scope.get<PaymentStatusResolverUseCase>()
        )
}
