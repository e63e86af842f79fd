/*
 * Implements QRCodePaymentRepository by passing each operation to the matching PaymentService
 * call, wrapped in withDefaultFlow so that callers receive a Flow of NetworkResponse. Each method
 * first writes the static PaymentLocalApiTestingInterceptor.CURRENT_MOCK and only then builds the
 * flow for its service request.
 */
package com.garlafen.payment.qrCode.repository

import com.garlafen.payment.network.PaymentLocalApiTestingInterceptor
import com.garlafen.payment.network.PaymentLocalApiTestingInterceptor.MockCallType
import com.garlafen.payment.network.PaymentService
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.UPIPaymentRRNRequest
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import io.garlafen.mobile_library_baseutils.common.network.withDefaultFlow
import kotlinx.coroutines.flow.Flow

class QRCodePaymentRepositoryImpl(private var paymentService: PaymentService) :
    QRCodePaymentRepository {
    override suspend fun qrCodePaymentGenerate(request: TransactionRequest): Flow<NetworkResponse> {
        // CURRENT_MOCK is a single global value rather than one per request, so when calls
        // overlap, the most recent assignment is the one left set.
        PaymentLocalApiTestingInterceptor.CURRENT_MOCK = MockCallType.PAYMENT_GENERATE_API
        return withDefaultFlow {
            paymentService.generatePayment(request)
        }
    }

    override suspend fun qrCodePaymentStatus(request: TransactionRequest): Flow<NetworkResponse> {
        PaymentLocalApiTestingInterceptor.CURRENT_MOCK = MockCallType.PAYMENT_STATUS_API_SUCCESS
        return withDefaultFlow {
            paymentService.checkTransactionStatusRequest(request)
        }
    }

    override suspend fun qrCodePaymentCancel(request: TransactionRequest): Flow<NetworkResponse> {
        PaymentLocalApiTestingInterceptor.CURRENT_MOCK = MockCallType.PAYMENT_CANCEL_API
        return withDefaultFlow {
            paymentService.cancelQRCodePayment(request)
        }
    }

    override suspend fun qrCodePaymentGenerateDTDC(referenceNumber: String): Flow<NetworkResponse> {
        // This sets the same mock type as qrCodePaymentGenerate, so both generate paths share one
        // setting.
        PaymentLocalApiTestingInterceptor.CURRENT_MOCK = MockCallType.PAYMENT_GENERATE_API
        return withDefaultFlow {
            paymentService.generatePaymentDTDC(referenceNumber)
        }
    }

    override suspend fun qrCodePaymentStatusDTDC(
        referenceNumber: String,
        amount: Double
    ): Flow<NetworkResponse> {
        // Both reference-based status methods also set the success status type, so none of the
        // status calls here selects any other type.
        PaymentLocalApiTestingInterceptor.CURRENT_MOCK = MockCallType.PAYMENT_STATUS_API_SUCCESS
        return withDefaultFlow {
            // The amount goes to statusPaymentDTDC as a Double exactly as received, with no
            // rounding or check in this method.
            paymentService.statusPaymentDTDC(referenceNumber, amount)
        }
    }


    override suspend fun qrCodePaymentStatusDTDCRRN(request: UPIPaymentRRNRequest): Flow<NetworkResponse> {
        PaymentLocalApiTestingInterceptor.CURRENT_MOCK = MockCallType.PAYMENT_STATUS_API_SUCCESS
        return withDefaultFlow {
            paymentService.statusPaymentDTDCRRN(request)
        }
    }
}
