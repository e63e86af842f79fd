/*
 * Repository that hands a transaction-id request to the payment service and returns the result as
 * the flow of NetworkResponse values built by withDefaultFlow around that call. It holds no state
 * beyond the service reference.
 */
package com.garlafen.payment.weldaRia.repository

import com.garlafen.payment.weldaRia.model.TransactionIdRequest
import com.garlafen.payment.network.PaymentService

import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import io.garlafen.mobile_library_baseutils.common.network.withDefaultFlow

import kotlinx.coroutines.flow.Flow

class WeldaRiaRepositoryImpl(private var paymentService: PaymentService) : WeldaRiaRepository {
    override suspend fun getTransactionId(request: TransactionIdRequest): Flow<NetworkResponse> {
        return withDefaultFlow {
            paymentService.fetchTransactionID(request)
        }
    }

}
