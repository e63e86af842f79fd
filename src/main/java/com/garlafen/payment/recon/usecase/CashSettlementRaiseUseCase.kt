/*
 * Use case that forwards a list of payment settlements to the repository's cash settlement raise
 * call and returns its Flow unchanged.
 */
package com.garlafen.payment.recon.usecase

import com.garlafen.payment.qrCode.model.PaymentSettlement
import com.garlafen.payment.recon.repo.SettlementRepository

class CashSettlementRaiseUseCase(
    private val settlementRepository: SettlementRepository
) {
    suspend operator fun invoke(paymentSettlements: ArrayList<PaymentSettlement>) =
        settlementRepository.postCashSettlementRaiseRequest(paymentSettlements)
}
