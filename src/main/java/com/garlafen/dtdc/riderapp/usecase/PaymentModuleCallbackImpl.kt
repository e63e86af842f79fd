/*
 * Receives payment-module callbacks for the order whose reference number is stored in
 * UserSharedPref, and writes each outcome to that order in the database. A created payment goes
 * through updatePaymentDetailsV2. It matches the callback's referenceId against the delivery
 * payment configs to pick a cancel-button timer, builds a QRCodeData and passes it to
 * updateOrderWithPaymentStatus. Success, failure and pending callbacks all go through
 * updatePaymentStatusV2, which also stores the raw callback as JSON. fetchPaymentInformation reads
 * the same stored reference number to rebuild a status response from the saved order, so that
 * preference must be set before any of these paths can find an order.
 */
package com.garlafen.dtdc.riderapp.usecase

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.QRCodeData
import com.garlafen.dtdc.riderapp.utils.PaymentFlowType
import com.garlafen.dtdc.riderapp.utils.getPaymentConfigObject
import com.garlafen.dtdc.riderapp.utils.updateOrderPaymentStatus
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionResponse
import java.util.Locale

class PaymentModuleCallbackImpl(
    private val appDatabase: AppDatabase,
    private val localStore: UserSharedPref
) : PaymentModuleCallback {

    override fun onPaymentCreated(transactionResponse: TransactionResponse) {
        updatePaymentDetailsV2(transactionResponse)
    }

    override fun onPaymentSuccess(transactionResponse: TransactionResponse) {
        updatePaymentStatusV2(transactionResponse)
    }

    override fun onPaymentFailure(transactionResponse: TransactionResponse) {
        updatePaymentStatusV2(transactionResponse)
    }

    override fun onPaymentPending(transactionResponse: TransactionResponse) {
        updatePaymentStatusV2(transactionResponse)
    }

    override fun onPaymentExpired() {
    }

    /**
     * Returns null when no reference number is stored or no order matches it. Otherwise it fills
     * only the QR data, the QR expiry seconds, the payment status (empty when null) and the expiry
     * timestamp, and leaves the other fields empty or null.
     */
    override fun fetchPaymentInformation(): PaymentStatusResponse? {
        val orderRefNumber = localStore.getValue(SHARED_PREF_ORDER_REFERENCE_NUMBER, "")

        if(orderRefNumber.isEmpty()) {
            return null
        }

        val currentOrderData = convertCurrentOrderDataItemListToCurrentOrderList(
            appDatabase.currentOrderDAO().getOrderByReferenceNumber(orderRefNumber)
        ).firstOrNull()
            ?: return null

        // The cast expects paymentData to be a Gson JsonObject or null, and an absent key leaves
        // its field null.
        val paymentData = currentOrderData.paymentData as JsonObject?
        return PaymentStatusResponse(
            "",
            "",
            paymentData?.get("qrData")?.asString,
            paymentData?.get("qrExpiryTimeSeconds")?.asLong,
            "",
            currentOrderData.paymentStatus ?: "",
            currentOrderData.expiryTimestamp,
            null,
            null,
            null
        )
    }

    private fun updatePaymentDetailsV2(transactionResponse: TransactionResponse) {

        val referenceId = transactionResponse.referenceId

        // A callback without a referenceId cannot be matched to a payment config, so nothing is
        // written.
        if (referenceId.isNullOrEmpty()) {
            return
        }

        val orderRefNumber = localStore.getValue(SHARED_PREF_ORDER_REFERENCE_NUMBER, "")

        val currentOrderData =
            appDatabase.currentOrderDAO().getOrderByReferenceNumber(orderRefNumber)
                .firstOrNull() ?: return

        // Only the order's delivery payment reference ids are looked up, under the DELIVERY flow.
        val paymentConfigList = getPaymentConfigObject(
            localStore, listOf(currentOrderData.deliveryPaymentRefIds), PaymentFlowType.DELIVERY
        )

        // Cancel button timer of the matching payment config, if any
        var timer: Long? = null

        for(paymentConfig in paymentConfigList) {

            // The first config with the same referenceId wins, and if none matches, timer stays
            // null.
            if(paymentConfig.referenceId == referenceId) {

                timer = paymentConfig.disableCancelButtonExpiryTime?.toLong()
                break
            }

        }

        // A created-payment callback must carry a response, and a null one throws here before the
        // order is touched.
        val response = transactionResponse.response!!

        val qrCodeData = QRCodeData(
            response.qrData,
            response.qrExpiryTimeSeconds,
            response.paymentProcessed,
            response.expiryDate,
            response.qr_expiry_timestamp,
            response.payment_status,
            timer,
            response.message,
        )
        updateOrderWithPaymentStatus(qrCodeData, referenceId)
    }

    private fun updateOrderWithPaymentStatus(data: QRCodeData?, paymentRefId: String) {

        data?.let { qrCodeData ->
            val whiteListJsonString = qrCodeData.whiteListJsonString

            val orderRefNumber = localStore.getValue(SHARED_PREF_ORDER_REFERENCE_NUMBER, "")
            // The selected payment type is used unless payment V2 is enabled. In that case the UPI
            // provider name replaces it in upper case, so "upi" becomes "UPI".
            var paymentType = localStore.getValue("SHARED_PREF_PAYMENT_SELECTED", "")
            FirebaseEventHandler.logSharedPrefState(
                "get",
                "SHARED_PREF_PAYMENT_SELECTED",
                paymentType
            )
            if (localStore.getValue(
                    "SHARED_PREF_PAYMENT_V2_ENABLE",
                    false
                )
            ) {
                paymentType = localStore.getValue(
                    "SHARED_PREF_UPI_PAYMENT_PROVIDER",
                    ""
                ).uppercase(Locale.ROOT)
            }

            updateOrderPaymentStatus(
                paymentType,
                qrCodeData.paymentStatus,
                whiteListJsonString,
                qrCodeData.expiryTimestamp,
                appDatabase,
                orderRefNumber,
                paymentRefId
            )
        }
    }

    private fun updatePaymentStatusV2(transactionResponse: TransactionResponse) {
        // The whole callback is saved as JSON before the response is checked, so even a callback
        // without a response overwrites the stored payment.
        localStore.putValue(SHARED_PREF_ORDER_PAYMENT, Gson().toJson(transactionResponse))

        transactionResponse.response?.let {
            val paymentStatus = it.payment_status
            val expiryDate = it.qr_expiry_timestamp

            val orderRefNumber = localStore.getValue(SHARED_PREF_ORDER_REFERENCE_NUMBER, "")
            updateOrderPaymentStatus(paymentStatus, expiryDate, appDatabase, orderRefNumber)
        }
    }

}
