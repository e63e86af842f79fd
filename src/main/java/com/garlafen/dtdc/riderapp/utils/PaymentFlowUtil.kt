package com.garlafen.dtdc.riderapp.utils

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.StringListConverter
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppConfigurationData
import com.garlafen.payment.config.PaymentMethod

import timber.log.Timber

/**
 * Both FAILURE and FAILED count as failure; the check ignores case, so "failed" also matches.
 */
const val FAILURE = "FAILURE"

const val FAILED = "FAILED"
const val SUCCESS = "SUCCESS"
const val CANCELLED = "CANCELLED"
const val PENDING = "PENDING"
const val SHARED_PREF_DEFAULT_DELIVERY_PAYMENT_REF_IDS = "SHARED_PREF_DEFAULT_DELIVERY_PAYMENT_REF_IDS"
const val SHARED_PREF_DEFAULT_RECON_PAYMENT_REF_IDS = "SHARED_PREF_DEFAULT_RECON_PAYMENT_REF_IDS"

const val PAYMENT_STATUS = "PAYMENT_STATUS"
const val QR_DATA_KEY = "qrData"
const val QR_EXPIRY_TIME_SECONDS_KEY = "qrExpiryTimeSeconds"
const val DISABLE_CANCEL_BUTTON_EXPIRY_TIME_KEY = "disableCancelButtonExpiryTime"
const val DEFAULT_PAYMENT_EXPIRY_TIMER = 600L


const val PAYMENT_INPUT_CONFIG_CARD_TRANSACTION_ID = "card_transaction_id"


fun String.isPaymentFailure(): Boolean {
    return this.equals(FAILURE, true) || this.equals(FAILED, true)
}

fun String.isSuccess(): Boolean {
    return this.equals(SUCCESS, true)
}

fun String.isCancelled(): Boolean {
    return this.equals(CANCELLED, true)
}

fun String.isPending(): Boolean {
    return this.equals(PENDING, true)
}


/**
 * Only these payment-data keys survive getWhitelistObject; a new set is built on every call.
 */
fun getPaymentDataWhiteList(): Set<String> {
    return setOf(QR_DATA_KEY, QR_EXPIRY_TIME_SECONDS_KEY, DISABLE_CANCEL_BUTTON_EXPIRY_TIME_KEY)
}

// Removes every property that is not in the payment data whitelist
fun JsonObject.getWhitelistObject() {
    // The keys are copied into a separate list first, so entries can be removed from this object
    // during the loop.
    val propertyNames = mutableListOf<String>()
    propertyNames.addAll(this.keySet())
    propertyNames.forEach {
        if (!getPaymentDataWhiteList().contains(it))
            this.remove(it)
    }
}

fun JsonObject.getWhiteListValueArray() {
    val propertyValues = mutableListOf<String>()
    getPaymentDataWhiteList().forEach {
        propertyValues.add(get(it).asString)
    }
}

/**
 * Stores a payment's mode, status, whitelisted payment data, QR expiry and payment reference id on
 * the order with this reference number; the status is logged first.
 */
fun updateOrderPaymentStatus(
    paymentMode: String?, paymentStatus: String?, paymentData: String?, expiryTimestamp: Long?,
    appDatabase: AppDatabase, referenceNumber: String, paymentReferenceId: String?
) {
    FirebaseEventHandler.logOrderStateEvent(paymentStatus ?: "", referenceNumber)
    appDatabase.currentOrderDAO().updatePaymentStatus(
        referenceNumber, paymentMode, paymentStatus, paymentData, expiryTimestamp, paymentReferenceId
    )
}

/** Stores only a payment's status and QR expiry on the order with this reference number. */
fun updateOrderPaymentStatus(paymentStatus: String?, expiryTimestamp: Long?, appDatabase: AppDatabase, referenceNumber: String) {
    FirebaseEventHandler.logOrderStateEvent(paymentStatus ?: "", referenceNumber)
    appDatabase.currentOrderDAO().updatePaymentStatusDetailsByRefNumber(paymentStatus, expiryTimestamp, referenceNumber)
}

// save payment v2 configs
fun savePaymentV2Configs(appConfigurationData: AppConfigurationData, context: Context?) {
    // With a null context nothing is saved and nothing is reported.
    context ?: return
    try {
        val localStore = UserSharedPref(context)
        // When masterPaymentMethods is null, the previously stored master list is left as it is.
        appConfigurationData.masterPaymentMethods?.apply {
            saveMasterPaymentV2Configs(this, localStore)
        }
        //save toggle status
        localStore.putValue("SHARED_PREF_PAYMENT_V2_ENABLE", appConfigurationData.usePaymentFlowV2)
        // Save default delivery payment reference ids
        localStore.putValue(
            SHARED_PREF_DEFAULT_DELIVERY_PAYMENT_REF_IDS,
            StringListConverter.getString(appConfigurationData.defaultDeliveryPaymentRefIds)
        )
        // Save default reconciliation payment reference ids
        localStore.putValue(
            SHARED_PREF_DEFAULT_RECON_PAYMENT_REF_IDS,
            StringListConverter.getString(appConfigurationData.defaultReconPaymentRefIds)
        )
    } catch (e: Exception) {
        // Failures are reported, not thrown. Values written before the failure stay stored.
        ErrorUtil.reportException(e)
    }
}


private fun saveMasterPaymentV2Configs(
    paymentConfigObject: ArrayList<PaymentMethod>,
    localStore: UserSharedPref
) {
    Timber.tag("Payment Config v2").d(paymentConfigObject.toString())
    localStore.putValue("SHARED_PREF_PAYMENT_CONFIG_OBJECT", RiderUtils.objArrayToString(paymentConfigObject))
}

fun getDefaultDeliveryPaymentRefIds(localStore: UserSharedPref): List<String> {
    return try {
        // A missing key reads as "". A null result or any parse error gives an empty list.
        StringListConverter.setString(localStore.getValue(SHARED_PREF_DEFAULT_DELIVERY_PAYMENT_REF_IDS, "")) ?: emptyList()
    } catch (e: Exception) {
        ErrorUtil.reportException(e)
        emptyList()
    }
}

fun getDefaultReconPaymentRefIds(localStore: UserSharedPref): List<String> {
    return try {
        StringListConverter.setString(localStore.getValue(SHARED_PREF_DEFAULT_RECON_PAYMENT_REF_IDS, "")) ?: emptyList()
    } catch (e: Exception) {
        ErrorUtil.reportException(e)
        emptyList()
    }
}

// Method to get payment config object based on payment reference IDs and payment flow type
// This function performs an intersection of payment methods required for shipments
fun getPaymentConfigObject(
    localStore: UserSharedPref,
    paymentRefIds: List<List<String>?>?,
    paymentFlowType: PaymentFlowType
): ArrayList<PaymentMethod> {
    // Example: refIds [[A,B,C],[B,C,D]] gives [B,C]. A null or empty inner list falls back to
    // defaults: the flow's defaults for the first list, recon defaults for later ones. If that
    // fallback is also empty, the result is empty.
    try {
        // Get master payment configs
        val masterPaymentConfigs = getMasterPaymentConfigs(localStore) ?: arrayListOf()
        // The result keeps the order of the first list, though the final list follows master
        // config order.
        var paymentMethodRefIds = listOf<String>()

        // Check if payment reference IDs are provided and process them
        if (!paymentRefIds.isNullOrEmpty()) {
            // Get the first list of payment reference IDs or use default
            paymentMethodRefIds = paymentRefIds.first()?.takeIf { it.isNotEmpty() }
                ?: getDefaultPayment(paymentFlowType, localStore).takeIf { it.isNotEmpty() }
                        ?: return arrayListOf()

            // Iterate through the remaining payment reference ID lists
            for (index in 1 until paymentRefIds.size) {
                // Get the current list of payment reference IDs or use default
                val list = paymentRefIds[index]?.takeIf { it.isNotEmpty() }
                    ?: getDefaultReconPaymentRefIds(localStore).takeIf { it.isNotEmpty() }
                            ?: return arrayListOf()
                // Find the common payment method reference IDs
                paymentMethodRefIds = paymentMethodRefIds.intersect(list.toSet()).toList()
            }
        } else {
            // If no payment reference IDs are provided, use default payment
            paymentMethodRefIds = getDefaultPayment(paymentFlowType, localStore)
                .takeIf { it.isNotEmpty() } ?: return arrayListOf()
        }

        // Check if payment method reference IDs are empty
        if (paymentMethodRefIds.isEmpty()) {
            // The intersection of the lists can be empty even when every list is non-empty.
            return arrayListOf()
        }

        // Initialize a list to hold the resulting payment methods
        val list = arrayListOf<PaymentMethod>()

        // Iterate through the master payment configs to filter based on the payment method reference IDs
        masterPaymentConfigs.forEach {
            // Check if the reference ID is present and the payment flow type exists
            if (paymentMethodRefIds.contains(it.referenceId)
                && list.contains(it).not()
                && it.isPaymentFlowPresent(paymentFlowType)
            ) {
                // Sets required on the deserialized object before returning it.
                it.isRequired = true
                list.add(it)
            }
        }

        return list

    } catch (e: Exception) {
        ErrorUtil.reportException(e)
    }
    // Reached only after an exception; callers then see no payment methods.
    return arrayListOf()
}

// method to check payment flow present or not
private fun PaymentMethod.isPaymentFlowPresent(paymentFlowType: PaymentFlowType): Boolean =
    when (paymentFlowType) {
        // A blank flow string counts the same as an absent one.
        PaymentFlowType.DELIVERY -> !deliveryPaymentFlow.isNullOrBlank()
        PaymentFlowType.RECON -> !reconPaymentFlow.isNullOrBlank()
    }

private fun getDefaultPayment(
    paymentFlowType: PaymentFlowType,
    localStore: UserSharedPref
): List<String> =
    when (paymentFlowType) {
        PaymentFlowType.DELIVERY -> getDefaultDeliveryPaymentRefIds(localStore)
        PaymentFlowType.RECON -> getDefaultReconPaymentRefIds(localStore)
    }

/**
 * Reads "[]" when nothing has been saved. A null parse result is replaced with an empty list by
 * the caller.
 */
private fun getMasterPaymentConfigs(localStore: UserSharedPref): ArrayList<PaymentMethod>? =
    RiderUtils.stringToObj(
        localStore.getValue("SHARED_PREF_PAYMENT_CONFIG_OBJECT", "[]"),
        object : TypeToken<ArrayList<PaymentMethod?>?>() {}.type
    )
