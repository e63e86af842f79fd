/*
 * Declares the QR-code payment operations: generate, status check and cancel driven by a
 * TransactionRequest, plus variants keyed by a reference number, an amount or a
 * UPIPaymentRRNRequest. Each operation suspends and returns a Flow of NetworkResponse.
 */
package com.garlafen.payment.qrCode.repository

import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.UPIPaymentRRNRequest
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import kotlinx.coroutines.flow.Flow

interface QRCodePaymentRepository {
    suspend fun qrCodePaymentGenerate(request: TransactionRequest): Flow<NetworkResponse>
    suspend fun qrCodePaymentStatus(request: TransactionRequest): Flow<NetworkResponse>
    suspend fun qrCodePaymentCancel(request: TransactionRequest): Flow<NetworkResponse>
    suspend fun qrCodePaymentGenerateDTDC(referenceNumber: String): Flow<NetworkResponse>
    suspend fun qrCodePaymentStatusDTDC(referenceNumber: String, amount: Double): Flow<NetworkResponse>
    suspend fun qrCodePaymentStatusDTDCRRN(request: UPIPaymentRRNRequest): Flow<NetworkResponse>
}
