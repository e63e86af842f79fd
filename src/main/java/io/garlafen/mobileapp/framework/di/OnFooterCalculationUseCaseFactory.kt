/*
 * Builds OnFooterCalculationUseCaseImpl for Koin by combining four other payment use cases with
 * the PaymentRepository, all resolved from the calling scope. The footer calculation therefore
 * depends on every one of those definitions being resolvable from the scope doing the lookup.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.OnFooterCalculationUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository
import io.garlafen.mobileapp.interactor.usecase.payment.GetTdsSectionListUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.InitializePaymentFooterUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.isSelfPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnFooterCalculationUseCaseFactory :
    Function2<Scope, ParametersHolder, OnFooterCalculationUseCase> {
    /**
     * The five lookups run in the order written and are passed by position.
     * IsShowTdsSectionUseCase is requested here directly and is also a constructor dependency of
     * GetTdsSectionListUseCaseImpl, as GetTdsSectionListUseCaseFactory shows.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OnFooterCalculationUseCase =
        OnFooterCalculationUseCaseImpl(
            scope.get<InitializePaymentFooterUseCase>(),
            scope.get<isSelfPaymentUseCase>(),
            scope.get<IsShowTdsSectionUseCase>(),
            scope.get<GetTdsSectionListUseCase>(),
            scope.get<PaymentRepository>()
        )
}
