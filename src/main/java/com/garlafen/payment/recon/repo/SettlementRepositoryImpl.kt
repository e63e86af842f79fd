/*
 * Implements SettlementRepository by handing each request to PaymentService inside a lambda given
 * to withDefaultFlow, and returning the Flow that helper builds; the service call is made through
 * that helper rather than directly here.
 */
package com.garlafen.payment.recon.repo

import com.garlafen.payment.network.PaymentService
import com.garlafen.payment.qrCode.model.PaymentSettlement
import com.garlafen.payment.qrCode.model.UpiTransactionRequest
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import io.garlafen.mobile_library_baseutils.common.network.withDefaultFlow
import kotlinx.coroutines.flow.Flow

class SettlementRepositoryImpl(private val service: PaymentService) : SettlementRepository {
    override suspend fun postCashSettlementRaiseRequest(paymentSettlementList: ArrayList<PaymentSettlement>): Flow<NetworkResponse> {
        return withDefaultFlow { service.postCashSettlementRequest(paymentSettlementList) }
    }

    override suspend fun fetchOnlinePaymentIntent(upiTransactionRequest: UpiTransactionRequest): Flow<NetworkResponse> {
        return withDefaultFlow { service.raiseUpiTransaction(upiTransactionRequest) }
    }
}
