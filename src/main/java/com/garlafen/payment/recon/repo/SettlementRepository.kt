/*
 * Contract for two settlement network calls, a UPI transaction request and a cash settlement
 * raise, each a suspend function returning a Flow of NetworkResponse.
 */
package com.garlafen.payment.recon.repo

import com.garlafen.payment.qrCode.model.PaymentSettlement
import com.garlafen.payment.qrCode.model.UpiTransactionRequest
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import kotlinx.coroutines.flow.Flow

interface SettlementRepository {
    suspend fun fetchOnlinePaymentIntent(
        upiTransactionRequest: UpiTransactionRequest
    ): Flow<NetworkResponse>

    suspend fun postCashSettlementRaiseRequest(paymentSettlementList: ArrayList<PaymentSettlement>): Flow<NetworkResponse>
}
