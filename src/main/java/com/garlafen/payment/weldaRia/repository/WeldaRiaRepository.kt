/*
 * Contract for fetching a transaction id: callers get a flow of network responses, not a direct
 * value.
 */
package com.garlafen.payment.weldaRia.repository

import com.garlafen.payment.weldaRia.model.TransactionIdRequest

import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse

import kotlinx.coroutines.flow.Flow

interface WeldaRiaRepository {
    suspend fun getTransactionId(request: TransactionIdRequest): Flow<NetworkResponse>
}
