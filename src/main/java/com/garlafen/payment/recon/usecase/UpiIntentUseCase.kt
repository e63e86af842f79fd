/*
 * Use case that passes a UPI transaction request to the repository's online payment intent call
 * and returns its Flow unchanged.
 */
package com.garlafen.payment.recon.usecase

import com.garlafen.payment.qrCode.model.UpiTransactionRequest
import com.garlafen.payment.recon.repo.SettlementRepository

class UpiIntentUseCase(
    private val settlementRepository: SettlementRepository
) {
    suspend operator fun invoke(upiTransactionRequest: UpiTransactionRequest) =
        settlementRepository.fetchOnlinePaymentIntent(upiTransactionRequest)
}
