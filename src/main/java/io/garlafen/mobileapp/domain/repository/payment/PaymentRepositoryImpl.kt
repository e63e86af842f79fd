/*
 * Implements the payment repository by forwarding each call to the network client. Cancel,
 * generate and status calls return the client's BaseResponse unchanged. The two UPI checks reduce
 * a text status to a three-way Boolean. The QR method turns a missing or empty URL into null.
 */
package io.garlafen.mobileapp.domain.repository.payment

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.GetUPIIDResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.TransactionRequest
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.UPIPaymentRRNRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository

class PaymentRepositoryImpl(private val networkClient: NetworkClient) : PaymentRepository {

    override suspend fun paymentCancel(request: TransactionRequest): BaseResponse<PaymentStatusResponse> {
        return networkClient.cancelQRCodePayment(request)
    }

    override suspend fun paymentGenerated(request: TransactionRequest): BaseResponse<PaymentStatusResponse> {
        return networkClient.generatePayment(request)
    }

    override suspend fun paymentStatus(request: TransactionRequest): BaseResponse<PaymentStatusResponse> {
        return networkClient.paymentStatusRequest(request)
    }

    override suspend fun paymentStatusRRN(request: UPIPaymentRRNRequest): Boolean? {
        val status = networkClient.validateUPIPaymentUsingRRN(request).status
        // Status is compared ignoring case: "SUCCESS" gives true and "Failed" gives false.
        // Anything else, such as "Pending", gives null, so callers can treat the payment as
        // undecided.
        return when {
            status.equals("Success", true) -> true
            status.equals("failed", true) -> false
            else -> null
        }
    }

    override suspend fun v1UPIPaymentStatus(request: TransactionRequest): Boolean? {
        // Both referenceNumber and amount must be set, or the !! operators throw
        // NullPointerException. The amount is converted to Double before the call.
        val status = networkClient.getUPIPaymentVerification(
            request.referenceNumber!!,
            request.amount!!.toDouble()
        ).status
        return when {
            status.equals("Success", true) -> true
            status.equals("failed", true) -> false
            else -> null
        }
    }

    override suspend fun generateQrCodeV1(request: TransactionRequest): String? {
        val response: GetUPIIDResponse? = networkClient.generateQrCodeV1(request.referenceNumber!!)
        // A null response and an empty URL both return null; only a non-empty URL is passed back.
        if (response?.qrcodeUrl.isNullOrEmpty()) {
            println("Payment code url ${response?.qrcodeUrl}")
            return null
        } else {
            println("Payment code url $response")
        }
        return response?.qrcodeUrl
    }
}
