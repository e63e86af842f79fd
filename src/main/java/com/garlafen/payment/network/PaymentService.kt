/*
 * Declares the Retrofit endpoints for the payment flow. The paths are constants; POST calls send a
 * JSON body model, and GET calls pass a reference number as query parameters. Every method is a
 * suspend function that returns a Retrofit Response around a BaseResponse. Callers therefore check
 * the HTTP status and body themselves, because non-2xx codes do not throw. generatePayment,
 * checkTransactionStatusRequest and cancelQRCodePayment share TransactionRequest and
 * PaymentStatusResponse, the same shape the testing interceptor fabricates.
 */
package com.garlafen.payment.network

import com.garlafen.payment.weldaRia.model.TransactionIdRequest
import com.garlafen.payment.weldaRia.model.TransactionIdResponse
import com.garlafen.payment.qrCode.model.GetupiIDResponse
import com.garlafen.payment.qrCode.model.PaymentSettlement
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.UPIPaymentRRNRequest
import com.garlafen.payment.qrCode.model.UpiTransactionDetails
import com.garlafen.payment.qrCode.model.UpiTransactionRequest
import io.garlafen.mobile_library_baseutils.common.base.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL, which must
 * end in "/".
 */
const val CANCEL_QR_CODE = "RiderApp/payment/cancelQRPayment"
const val CREATE_QR_CODE = "RiderApp/payment/getQRCode"
const val CREATE_QR_CODE_DTDC = "RiderApp/fetchQRCodeInfo"
const val GET_PAYTM_QR_DATA = "RiderApp/cashSettlement/getQRCode"
const val GET_TRANSACTION_ID = "RiderApp/payment/getTransactionIdForPayment"
const val POST_CASH_SETTLEMENT_REQUEST = "RiderApp/CashSettlement/raiseRequest"
const val STATUS_CODE = "RiderApp/payment/getPaymentStatus"
const val STATUS_QR_CODE_DTDC = "RiderApp/payment/upi/status"
const val STATUS_QR_CODE_RRN_DTDC = "RiderApp/payment/upi/validateUsingRRN"

interface PaymentService {
    @POST(CREATE_QR_CODE)
    suspend fun generatePayment(@Body request: TransactionRequest): Response<BaseResponse<PaymentStatusResponse>>

    @POST(STATUS_CODE)
    suspend fun checkTransactionStatusRequest(@Body request: TransactionRequest): Response<BaseResponse<PaymentStatusResponse>>

    @POST(CANCEL_QR_CODE)
    suspend fun cancelQRCodePayment(@Body request: TransactionRequest): Response<BaseResponse<PaymentStatusResponse>>

    @POST(GET_TRANSACTION_ID)
    suspend fun fetchTransactionID(@Body transactionIdRequest: TransactionIdRequest): Response<BaseResponse<TransactionIdResponse>>

    @POST(GET_PAYTM_QR_DATA)
    suspend fun raiseUpiTransaction(@Body upiTransactionRequest: UpiTransactionRequest): Response<BaseResponse<UpiTransactionDetails>>

    /**
     * The list is sent as a JSON array. The star projection leaves the reply's payload type unread
     * here.
     */
    @POST(POST_CASH_SETTLEMENT_REQUEST)
    suspend fun postCashSettlementRequest(@Body cashSettlementRequest: ArrayList<PaymentSettlement>): Response<BaseResponse<*>>

    /**
     * Retrofit URL-encodes referenceNumber into the query string.
     */
    @GET(CREATE_QR_CODE_DTDC)
    suspend fun generatePaymentDTDC(
        @Query("referenceNumber") referenceNumber: String,
    ): Response<BaseResponse<GetupiIDResponse>>

    /**
     * amount goes into the query through its string form, so 150.0 is sent as "150.0".
     */
    @GET(STATUS_QR_CODE_DTDC)
    suspend fun statusPaymentDTDC(
        @Query("referenceNumber") referenceNumber: String,
        @Query("amount") amount: Double
    ): Response<BaseResponse<Any>>

    /**
     * Performs the same status check as statusPaymentDTDC but sends a request body. Both return
     * BaseResponse<Any>, so callers must interpret the untyped payload themselves.
     */
    @POST(STATUS_QR_CODE_RRN_DTDC)
    suspend fun statusPaymentDTDCRRN(@Body request: UPIPaymentRRNRequest): Response<BaseResponse<Any>>

}
