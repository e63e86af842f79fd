/*
 * Declares suspending payment calls that all take a TransactionRequest except the RRN status
 * check. They return nullable Boolean statuses, a nullable QR code string, or BaseResponse
 * wrappers of PaymentStatusResponse.
 */
package io.garlafen.mobileapp.interactor.repository.payment

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.TransactionRequest
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.UPIPaymentRRNRequest

interface PaymentRepository {
    suspend fun v1UPIPaymentStatus(request: TransactionRequest): Boolean?
    suspend fun paymentStatusRRN(request: UPIPaymentRRNRequest): Boolean?
    suspend fun generateQrCodeV1(request: TransactionRequest): String?

    suspend fun paymentCancel(request: TransactionRequest): BaseResponse<PaymentStatusResponse>?

    suspend fun paymentStatus(request: TransactionRequest): BaseResponse<PaymentStatusResponse>

    /**
     * Like paymentStatus, this call returns a non-null BaseResponse, while paymentCancel may
     * return null, so only the cancel result needs a null check.
     */
    suspend fun paymentGenerated(request: TransactionRequest): BaseResponse<PaymentStatusResponse>
}
