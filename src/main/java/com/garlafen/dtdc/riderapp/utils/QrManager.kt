/*
 * Keeps one QR payment record and an applied discount as JSON in shared preferences, and decides
 * what happens after a payment succeeds. setData stores the record and getData reads it back.
 * getQrState checks the record against the current order's reference number and amount, then
 * checks its age against the stored expiry. showPaymentSuccessDialog either opens the order review
 * screen or calls completeDeliveryAndMarkOrderDelivered, which clears the saved discount, records
 * a DELIVERED rider state event, updates the order status, notifies listeners through EventBus and
 * starts the upload service.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.events.DBDataSync
import com.garlafen.dtdc.riderapp.events.DeliveryActionEvent
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.QrData
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.service.UploadDataService
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderReviewFragment
import com.garlafen.dtdc.riderapp.utils.ErrorUtil.reportException
import com.garlafen.dtdc.riderapp.utils.RiderUtils.generateTransactionId
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getCurrentTimestampLong
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefEditor
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefs
import com.garlafen.dtdc.riderapp.utils.RiderUtils.orderStatusCurrentlyServing
import com.garlafen.dtdc.riderapp.utils.RiderUtils.showFixedDialog
import io.garlafen.location.LocationModule
import java.util.Calendar
import java.util.Collections
import org.greenrobot.eventbus.EventBus

/**
 * Preference key for the JSON-encoded discount written by saveDiscountApplied and read by
 * getSavedDiscount.
 */
private const val DISCOUNT_STATE_TAG = "DISCOUNT_STATE_TAG"

/**
 * Overwrites any earlier record under the same key, so only one QR record is kept at a time.
 */
fun setData(context: Context, qrData: QrData) {
    val sharedPreferenceEditor = getSharedPrefEditor(context)
    val gson = Gson()
    val value = gson.toJson(qrData).toString()
    sharedPreferenceEditor.putString("SHARED_PREF_QR_DATA", value).apply()
}

/**
 * Returns DIFFERENT_DATA unless three things hold: the persistency flag is set, the stored
 * reference number matches case-insensitively, and the stored amount matches exactly.
 */
fun getQrState(
    context: Context,
    referenceNumber: String,
    orderAmount: Double
): QrState {
    val qrData = getData(context)
    if (getSharedPrefs(context).getBoolean("SHARED_PREF_QR_DATA_PERSISTENCY", false)) {
        if (referenceNumber.equals(qrData?.referenceNumber, ignoreCase = true)) {
            // This is exact Double equality. When no record is stored, qrData?.amount is null and
            // the check fails, so the !! below is never applied to null.
            if (orderAmount == qrData?.amount) {
                // The elapsed difference is compared with expiryTimeSeconds times 1000. With
                // expiry 60 the limit is 60000, so a difference of 61000 gives EXPIRED and 60000
                // gives NOT_EXPIRED. A null expiry makes the limit 0, so any positive difference
                // counts as expired.
                return if (getCurrentTimestampLong() - qrData!!.qrGenerationTime > (qrData.expiryTimeSeconds ?: 0L) * 1000) QrState.EXPIRED else QrState.NOT_EXPIRED
            }
        }
    }
    return QrState.DIFFERENT_DATA
}

fun getData(context: Context): QrData? {
    val sharedPreferences = getSharedPrefs(context)
    // A missing key and an empty stored string both return null without calling Gson.
    val data = sharedPreferences.getString("SHARED_PREF_QR_DATA", "") ?: ""
    return if (data.isNotEmpty()) {
        val type = object : TypeToken<QrData?>() {}.type
        val gson = Gson()
        gson.fromJson(data, type)
    } else {
        null
    }
}

/**
 *  when showReviewScreen value is true then it will move to review screen
 *  otherwise it will directly complete the payment, and mark order delivered
 *
 */
fun showPaymentSuccessDialog(
    context: Context,
    referenceNumber: String,
    amount: Double,
    discount: Discount?,
    showReviewScreen: Boolean,
    paymentMode: String
) {
    // Nothing is decided until the dialog's button callback runs; only then is the review screen
    // or immediate delivery chosen.
    showFixedDialog(
        context,
        "SUCCESS",
        "Payment Success",
        { _: DialogInterface, _: Int ->
            if (showReviewScreen) {
                moveToReviewOrderScreen(context, referenceNumber, discount, paymentMode)
            } else {
                completeDeliveryAndMarkOrderDelivered(
                    context,
                    referenceNumber,
                    amount,
                    discount,
                    paymentMode
                )
            }
        },
        false
    )
}

fun completeDeliveryAndMarkOrderDelivered(
    context: Context,
    referenceNumber: String,
    amount: Double,
    discount: Discount?,
    paymentMode: String
) {
    // An exception at any step, including the cast when context is not a RiderActivity, is
    // reported and skips the remaining steps. Preference writes already made are left in place.
    try {
        (context as RiderActivity).supportFragmentManager.popBackStackImmediate()
        // Stores the JSON for null, so getSavedDiscount then returns null.
        saveDiscountApplied(context, null)
        // Resets the selected payment mode to cash for the next order, whatever paymentMode was
        // used here.
        getSharedPrefEditor(context).putString("SHARED_PREF_PAYMENT_SELECTED", "PAYMENT_MODE_CASH")
            .apply()
        getSharedPrefEditor(context).putLong("delivery_time", System.currentTimeMillis())
            .apply()
        // If no location is cached, a fresh Location is used, so the event carries latitude and
        // longitude of 0.0.
        val location: Location = LocationModule.getCacheLocation(context) ?: Location("")
        val referenceNumberList: MutableList<String> = java.util.ArrayList()
        referenceNumberList.add(referenceNumber)
        val event: RiderStateEvent?
        event = RiderStateEvent(
            RiderStateEventType.DELIVERED,
            referenceNumberList,
            generateTransactionId(),
            Calendar.getInstance().timeInMillis,
            location.latitude,
            location.longitude,
            Collections.singletonList(PaymentDetails(amount, paymentMode)),
            false,
            discount
        )

        // Uses the application context rather than the activity passed in.
        updateRiderStateEvent(RiderApplication.context, event)
        updateOrderStatus(
            "delivered",
            context,
            referenceNumber
        )
        val orderDAO = AppDatabase.getInstance(context).currentOrderDAO()
        // updateOrderStatus runs first so this order no longer counts. If no order remains in the
        // currently serving status, the worker status becomes returning_to_store.
        if (orderDAO.getCurrentOrdersByStatus(orderStatusCurrentlyServing()).isEmpty()) {
            getSharedPrefEditor(context).putString(
                "RIDER_STATE_RESPONSE_WORKER_STATUS", "returning_to_store"
            ).apply()
        }
        // Listeners receive a newly built rider response. DBDataSync is posted sticky, so
        // subscribers that register later still get it.
        EventBus.getDefault().post(OnStateDataUpdatedEvent(generateLatestRiderResponse(context)))
        EventBus.getDefault().postSticky(DBDataSync())
        // Starts the upload service after the event and status changes above have been stored
        // locally.
        context.startService(Intent(context, UploadDataService::class.java))
        EventBus.getDefault().post(DeliveryActionEvent())
    } catch (e: Exception) {
        reportException(e)
    }
}

/**
 * Only adds the review fragment with the order reference, discount and payment mode; completing
 * the delivery is left to that screen.
 */
fun moveToReviewOrderScreen(
    context: Context,
    currentOrder: String,
    discount: Discount?,
    paymentMode: String
) {
    (context as RiderActivity).switchFragment(
        context.getSupportFragmentManager(),
        DominoOrderReviewFragment.newInstance(currentOrder, discount, paymentMode),
        DominoOrderReviewFragment.TAG, "ADD"
    )
}

/**
 * A null discount is written as the JSON text null rather than removing the key.
 */
fun saveDiscountApplied(context: Context?, discount: Discount?) {
    val gson = Gson()
    val gsonString = gson.toJson(discount).toString()
    getSharedPrefEditor(context).putString(DISCOUNT_STATE_TAG, gsonString).apply()
}

fun getSavedDiscount(context: Context?): Discount? {
    val sharedPref = getSharedPrefs(context)
    // A missing key returns null, and a stored JSON null from saveDiscountApplied also parses to
    // null.
    return sharedPref.getString(DISCOUNT_STATE_TAG, null)?.let {
        val type = object : TypeToken<Discount?>() {
        }.type
        val gson = Gson()
        return gson.fromJson(it, type)
    }
}
