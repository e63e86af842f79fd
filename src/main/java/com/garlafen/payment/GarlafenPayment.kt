package com.garlafen.payment

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.callback.PaymentReconCallback
import com.garlafen.payment.qrCode.model.PaymentSettlementRequest
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.isAmountNotNull

import io.weldaria.sdk.Environments
import io.weldaria.sdk.WeldaRia
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.enums.UIPosition
import io.weldaria.sdk.utils.listeners.LogoutListener

import io.garlafen.mobile_library_baseutils.common.util.showToast

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

/**
 * com.garlafen.payment.GarlafenPayment is the main entry point for handling payment-related operations.
 * It allows initiating payments, handling settlements, checking statuses, and more.
 *
 * This class follows a Builder pattern, where each type of payment or settlement operation can be
 * constructed using Builder classes. Once built, the object exposes multiple methods for running
 * different operations like starting payment flows or checking payment statuses.
 *
 * @property transactionRequest A TransactionRequest object holding payment details.
 * @property paymentSettlementRequest A PaymentSettlementRequest object holding settlement details.
 */
class GarlafenPayment private constructor(
    val transactionRequest: TransactionRequest? = null,
    val paymentSettlementRequest: PaymentSettlementRequest? = null
) {

    /**
     * Invokes the payment flow using the current Activity.
     *
     * @param currentActivity The current activity to start the payment from.
     * @return The same activity after starting the payment flow.
     */
    fun invokePayment(currentActivity: Activity?): Activity? {
        // Nothing starts when either the activity or transactionRequest is null; the activity is
        // returned either way.
        currentActivity?.let { activity ->
            transactionRequest?.let {
                val intent = PaymentActivity.getPaymentInitActivity(activity, transactionRequest)
                activity.startActivity(intent)
            }
        }
        return currentActivity
    }

    /**
     * Invokes payment after setting a custom payment selection list.
     *
     * @param currentActivity The current activity to start the payment from.
     * @param selectionList A list of payment methods to display for selection.
     * @return The same activity after starting the payment flow.
     */
    fun invokePaymentWithSelectionList(
        currentActivity: Activity?,
        selectionList: List<String>
    ): Activity? {
        // The selection list is stored only when an activity is given, even if transactionRequest
        // is null and no screen is started.
        currentActivity?.let { activity ->
            PaymentConfigManager.selectionList = selectionList
            transactionRequest?.let {
                val intent = PaymentActivity.getPaymentInitActivity(activity, transactionRequest)
                activity.startActivity(intent)
            }
        }
        return currentActivity
    }

    /**
     * Returns an Intent for launching the payment activity manually.
     *
     * @param context The context used to create the intent.
     * @return The Intent to start the payment screen.
     */
    fun getActivityIntent(context: Context): Intent? {
        // Returns null rather than throwing when there is no transaction request.
        return transactionRequest?.let {
            PaymentActivity.getPaymentInitActivity(context, transactionRequest)
        }
    }

    /**
     * Invokes payment status check using a coroutine scope.
     *
     * @param scope The coroutine scope for the operation.
     */
    fun invokeCheckStatus(scope: CoroutineScope) {
        // Unlike checkPaymentStatus, nothing here catches an exception thrown by the call.
        transactionRequest?.run {
            PaymentManager.checkPaymentStatus(scope, transactionRequest)
        }
    }

    /**
     * Returns an Intent for launching the settlement activity.
     *
     * @param context The context used to create the intent.
     * @return The Intent to start the settlement screen.
     */
    fun getSettlementIntent(context: Context): Intent? {
        return paymentSettlementRequest?.let {
            PaymentActivity.getSettlementInitActivity(context, paymentSettlementRequest)
        }
    }

    /**
     * Checks payment status using a coroutine scope and handles exceptions.
     *
     * @param scope The coroutine scope to run the status check.
     * @param onException Callback for error handling.
     */
    fun checkPaymentStatus(
        scope: CoroutineScope,
        onException: (Throwable) -> Unit = {}
    ) {
        // The catch only sees exceptions thrown while this call runs; onException is also handed
        // to PaymentManager for its own error reporting.
        try {
            transactionRequest?.run {
                PaymentManager.checkPaymentStatus(scope, transactionRequest, onException)
            }
        } catch (exception: Exception) {
            onException(exception)
        }
    }

    /**
     * Starts the V1 payment flow.
     *
     * @param currentActivity The current activity to start the payment from.
     * @return The same activity after starting the payment flow.
     */
    fun invokeV1PaymentFlow(currentActivity: Activity?): Activity? {
        currentActivity?.let { activity ->
            transactionRequest?.let {
                val intent =
                    PaymentActivity.getV1PaymentInitActivity(activity, transactionRequest)
                activity.startActivity(intent)
            }
        }
        return currentActivity
    }

    /**
     * Starts the WeldaRia payment flow.
     *
     * @param currentActivity The current activity to start the payment from.
     * @return The same activity after starting the payment flow.
     */
    fun invokeWeldaRiaPaymentFlow(currentActivity: Activity?): Activity? {
        currentActivity?.let { activity ->
            transactionRequest?.let {
                val intent = PaymentActivity.getV1PaymentFlowWeldaRia(activity, transactionRequest)
                activity.startActivity(intent)
            }
        }
        return currentActivity
    }

    /**
     * Checks whether the payment module has been initialized correctly.
     *
     * @return True if payment module is initialized, false otherwise.
     */
    fun checkIsModuleInitialize(): Boolean {
        return PaymentManager.isModuleInitialize
    }

    /**
     * Builder class for creating a com.garlafen.payment.GarlafenPayment object for payments.
     *
     * @property configuration [ArrayList] of PaymentMethod.
     * @property metadata Additional metadata to associate with the payment.
     * @property transactionRequest Payment data such as the amount.
     * @property paymentModuleCallback Callback registered with the payment manager.
     * @throws Exception If required inputs are missing or invalid.
     */
    data class Builder(
        var configuration: ArrayList<PaymentMethod>? = null,
        var metadata: Map<String, Any> = emptyMap(),
        var transactionRequest: TransactionRequest? = null,
        var paymentModuleCallback: PaymentModuleCallback? = null,
    ) {
        /**
         * An empty list is swapped for the default payment object. If this setter is never called,
         * configuration stays null when build passes it on.
         */
        fun configuration(configuration: ArrayList<PaymentMethod>) = apply {
            this.configuration = if (configuration.isNotEmpty()) {
                configuration
            } else {
                PaymentConfigManager.createDefaultPaymentObject()
            }
        }

        fun metadata(metadata: Map<String, Any>) = apply {
            this.metadata = metadata
        }

        fun transactionRequest(transactionRequest: TransactionRequest) = apply {
            this.transactionRequest = transactionRequest
        }

        fun paymentModuleCallback(paymentModuleCallback: PaymentModuleCallback) = apply {
            this.paymentModuleCallback = paymentModuleCallback
        }

        /**
         * Both checks run before any shared state is touched, so a rejected request leaves the
         * managers as they were. A missing request and a request whose amount fails
         * isAmountNotNull throw the same message.
         */
        fun build(): GarlafenPayment {
            if (transactionRequest == null) {
                throw Exception("Transaction request validation failed")
            }
            // transactionRequest is a mutable property, so Kotlin cannot smart-cast it after the
            // null check; the non-null assertion is needed here and in the return below.
            if (!transactionRequest!!.isAmountNotNull()) {
                throw Exception("Transaction request validation failed")
            }
            PaymentConfigManager.mapReferenceIdToPaymentMethod(
                configuration
            )
            PaymentConfigManager.setMetadata(metadata)
            // The configuration and metadata are already stored at this point, so a null
            // paymentModuleCallback throws NullPointerException after they have been applied.
            PaymentManager.setPaymentCallback(paymentModuleCallback!!)

            // Passed positionally into transactionRequest, so paymentSettlementRequest stays null
            // and getSettlementIntent returns null for this instance.
            return GarlafenPayment(transactionRequest!!)
        }
    }

    /**
     * Builder class for creating a com.garlafen.payment.GarlafenPayment object for settlements.
     *
     * @property configuration [ArrayList] of PaymentMethod.
     * @property paymentSettlementRequest Data required to perform settlement.
     * @property paymentReconCallback Callback registered with the payment manager for settlements.
     * @throws Exception If required inputs are missing or invalid.
     */
    data class SettlementBuilder(
        var configuration: ArrayList<PaymentMethod>? = null,
        var paymentSettlementRequest: PaymentSettlementRequest? = null,
        var paymentReconCallback: PaymentReconCallback? = null,
    ) {
        fun configuration(configuration: ArrayList<PaymentMethod>) = apply {
            this.configuration = if (configuration.isNotEmpty()) {
                configuration
            } else {
                PaymentConfigManager.createDefaultPaymentObject()
            }
        }

        fun paymentSettlementRequest(paymentSettlementRequest: PaymentSettlementRequest) = apply {
            this.paymentSettlementRequest = paymentSettlementRequest
        }

        fun paymentReconCallback(paymentReconCallback: PaymentReconCallback) = apply {
            this.paymentReconCallback = paymentReconCallback
        }

        fun build(): GarlafenPayment {
           // Only the callback is required. A null paymentSettlementRequest still builds, but
           // getSettlementIntent on the result then returns null.
           if(paymentReconCallback == null){
               throw Exception("paymentReconCallback cannot be null")
            }
            PaymentConfigManager.mapReferenceIdToPaymentMethod(
                configuration
            )
            PaymentManager.setPaymentReconCallback(paymentReconCallback!!)
            // transactionRequest stays null, so every payment launcher and status check on this
            // instance does nothing.
            return GarlafenPayment(paymentSettlementRequest = paymentSettlementRequest)
        }
    }

    companion object {

        /**
         * Creates and configures a WeldaRia instance.
         *
         * @param context Context whose application context is used for SDK initialization.
         * @return Configured WeldaRia instance.
         * @throws Exception If context is null.
         */
        fun getWeldaRiaInstance(context: Context?): WeldaRia {
            if (context == null) {
                throw Exception("Context cannot be null")
            }
            // Always production; this method offers no way to choose another environment.
            val environment = Environments.PRODUCTION
            // A new instance is built on every call. Using the application context keeps the SDK
            // from holding a reference to an Activity.
            return WeldaRia.Builder()
                .context(context.applicationContext)
                .authenticationData(AuthenticationData.UserEnter)
                .environment(environment)
                .locale(Locale.getDefault())
                .uiPosition(UIPosition.CENTER_BOTTOM)
                .loadingUi(true).build()
        }

        /**
         * Logs out the currently authenticated user from the WeldaRia SDK.
         *
         * Shows a toast describing whether the logout succeeded or why it failed.
         *
         * @param context Context used for toast messages and logout operations.
         * @throws Exception If context is null.
         */
        @JvmStatic
        fun weldaRiaLogout(context: Context?) {
            if (context == null) {
                throw Exception("Context cannot be null")
            }
            // Logout runs on a freshly built instance, and the result is reported only as a toast
            // on the given context.
            getWeldaRiaInstance(context).logout(object : LogoutListener {
                override fun onLogoutCompleted() {
                    context.showToast("Logout successfully")
                }

                override fun onLogoutFailed(logoutError: LogoutFailure) {
                    // Any failure other than these two falls through to the generic message.
                    if (logoutError == LogoutFailure.AlreadyLoggedOut) {
                        context.showToast("User already logged out")
                    } else if (logoutError == LogoutFailure.GeneralFailure) {
                        context.showToast("Some error occurred while logging out")
                    } else {
                        context.showToast("Some Error Occurred")
                    }
                }
            })
        }
    }
}
