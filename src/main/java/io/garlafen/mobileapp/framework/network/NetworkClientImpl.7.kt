package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.GetUPIIDResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.TransactionRequest
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.UPIPaymentRRNRequest
import io.garlafen.mobileapp.interactor.NetworkClient

// Payment and UPI network calls: each builds an HTTP request, sends it with the client
// and reads the response.
class NetworkClientImpl(
    private val client: HttpClient
) : NetworkClient {

    override suspend fun cancelQRCodePayment(request: TransactionRequest?): BaseResponse<PaymentStatusResponse> = client.post {
        // The path has no host, so it resolves only against a base URL configured on the client.
        url("RiderApp/payment/cancelQRPayment")
        setBody(request)
    }.body()

    override suspend fun generatePayment(request: TransactionRequest?): BaseResponse<PaymentStatusResponse> = client.post {
        url("RiderApp/payment/getQRCode")
        setBody(request)
    }.body()

    override suspend fun paymentStatusRequest(request: TransactionRequest?): BaseResponse<PaymentStatusResponse> = client.post {
        url("RiderApp/payment/getPaymentStatus")
        setBody(request)
    }.body()

    override suspend fun validateUPIPaymentUsingRRN(upiPaymentRRNRequest: UPIPaymentRRNRequest?): BaseResponse<String?> = client.post {
        url("RiderApp/payment/upi/validateUsingRRN")
        setBody(upiPaymentRRNRequest)
    }.body()

    /**
     * The query keys differ per endpoint ("reference_number" here, "referenceNumber" below), so
     * renaming one to match the other changes the request the server receives.
     */
    override suspend fun getUPIPaymentVerification(referenceNumber: String, amount: Double): BaseResponse<Any> = client.get {
        url("RiderApp/payment/upi/status")
        parameter("reference_number", referenceNumber)
        // The Double is sent through toString(), so 150.0 goes out as "150.0", not "150".
        parameter("amount", amount)
    }.body()

    /**
     * The response body is read as GetUPIIDResponse directly, not wrapped in BaseResponse, because
     * body() decodes into the declared return type.
     */
    override suspend fun generateQrCodeV1(referenceNumber: String): GetUPIIDResponse? = client.get {
        url("RiderApp/fetchQRCodeInfo")
        parameter("referenceNumber", referenceNumber)
    }.body()
}
