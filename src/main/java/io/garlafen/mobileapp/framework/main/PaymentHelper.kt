/*
 * Gathers seven payment use cases (footer setup and calculation, bank list, available options,
 * status, flow type, saving) behind one Koin component, so callers need no injection of their own.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.payment.AvailablePaymentOptionUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.FetchBankListUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.FetchPaymentStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.InitializePaymentFooterUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentFlowTypeUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.SavePaymentUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Nothing resolves at construction; reading a property before Koin starts, or for an unregistered
 * type, throws at that read.
 */
class PaymentHelper: KoinComponent {
    /**
     * Each delegate resolves on first read and keeps that instance for later reads on this helper.
     */
    val onFooterCalculationUseCase: OnFooterCalculationUseCase by inject()
    val initializePaymentFooterUseCase: InitializePaymentFooterUseCase by inject()
    val fetchBankListUseCase: FetchBankListUseCase by inject()
    val availableOption: AvailablePaymentOptionUseCase by inject()
    val fetchPaymentStatusUseCase: FetchPaymentStatusUseCase by inject()
    val paymentFlowTypeUseCase: PaymentFlowTypeUseCase by inject()
    val savePaymentUseCase: SavePaymentUseCase by inject()
}
