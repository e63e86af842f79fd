/*
 * Feeds hand-built PaymentStatusResponse values to PaymentResponseResolverUseCase and collects
 * every state it emits through its callback. It also checks two builder rules of GarlafenPayment.
 * The settlement test reads PaymentConfigManager after two builds, so it shows what a build
 * without a method list leaves in that shared manager.
 */
package com.garlafen.payment

import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.qrCode.callback.PaymentReconCallback
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase.PaymentStatusUseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The status rules the payment screens act on, and the amount rule of a payment request. */
class PaymentStatusRulesTest {

    /**
     * Builds a response in which only the call status, QR data, window, payment status, expiry and
     * processed flag vary; every other argument is fixed.
     */
    private fun response(paymentStatus: String, status: String = "SUCCESS", processed: Boolean? = false,
                         expiryTimestamp: Long? = null, window: Long? = null, qrData: String? = null) =
        PaymentStatusResponse(status, null, qrData, window, null, paymentStatus, expiryTimestamp, processed, null, true)

    /**
     * Collects every state the resolver emits, so each assertion checks both how many states there
     * were and which ones.
     */
    private fun resolve(data: PaymentStatusResponse?): List<PaymentStatusUseState> =
        mutableListOf<PaymentStatusUseState>().also { out -> PaymentResponseResolverUseCase()(data) { out += it } }

    @Test
    fun statusRules() {
        assertEquals(listOf(PaymentStatusUseState.paymentSuccess), resolve(response("SUCCESS")))
        // A processed payment is paid whatever its payment status says, unless the call failed.
        assertEquals(listOf(PaymentStatusUseState.paymentSuccess), resolve(response("PENDING", processed = true)))
        // A failed call status outweighs the processed flag and the SUCCESS payment status.
        assertEquals(listOf(PaymentStatusUseState.paymentFailure), resolve(response("SUCCESS", status = "FAILED", processed = true)))
        assertEquals(listOf(PaymentStatusUseState.paymentFailure), resolve(response("CANCELLED")))
        // A null response resolves to failure and not to an empty list.
        assertEquals(listOf(PaymentStatusUseState.paymentFailure), resolve(null))
        // A pending QR stays pending inside its window and fails once the window has passed.
        val now = System.currentTimeMillis()
        // Expiry 60 s ahead with a window of 120 stays pending. The state is checked by type, so
        // any data paymentPending carries is not compared.
        assertTrue(resolve(response("PENDING", expiryTimestamp = now + 60_000, window = 120)).single() is PaymentStatusUseState.paymentPending)
        // Expiry 300 s in the past with the same window of 120 resolves to failure.
        assertEquals(listOf(PaymentStatusUseState.paymentFailure), resolve(response("PENDING", expiryTimestamp = now - 300_000, window = 120)))
        // PENDING with QR data and no expiry resolves to created, not pending.
        assertEquals(listOf(PaymentStatusUseState.paymentCreated), resolve(response("PENDING", qrData = "upi://pay")))
    }

    @Test
    fun paymentWithoutAmountIsRefused() {
        val error = assertThrows(Exception::class.java) {
            // The third argument is left empty, and build() throws with the validation message
            // checked below.
            GarlafenPayment.Builder().transactionRequest(TransactionRequest("QR", "REF1001", "")).build()
        }
        assertEquals("Transaction request validation failed", error.message)
    }

    @Test
    fun settlementWithoutMethodListOffersTheBuiltInMethods() {
        // Stub callbacks: completion and failure do nothing, and the compressed-URL fetch returns
        // an empty string.
        val recon = object : PaymentReconCallback {
            override fun onPaymentComplete() = Unit
            override fun onPaymentFailure() = Unit
            override suspend fun fetchMediaCompressedS3Url(transactionResponse: TransactionResponse) = ""
        }
        // A first settlement is built with QR as its only required method.
        GarlafenPayment.SettlementBuilder().configuration(arrayListOf(PaymentMethod("QR", isRequired = true))).paymentReconCallback(recon).build()
        // The next settlement names no methods: it offers the built-in ones, not the last settlement's.
        GarlafenPayment.SettlementBuilder().paymentReconCallback(recon).build()
        // The expected methods are CASH then UPI, in that order, with no QR carried over from the
        // first settlement.
        assertEquals(listOf("CASH", "UPI"), PaymentConfigManager.getWhiteListedPaymentMethods().map { it.referenceId })
    }
}
