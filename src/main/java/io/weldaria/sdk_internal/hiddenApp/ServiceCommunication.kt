/*
 * Packs requests for a separate payment plugin into Bundles and hands them to
 * CommunicationActivity.send, which returns the plugin's reply Bundle to the caller's suspend
 * callback. Configuration stored in this singleton by setConfigurationValue and setProxyMetaData
 * is stamped onto every request in send. setConfigurationValue must run before any request method,
 * because paymentPlugin and uiConfiguration are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException. Each public request method fills a fresh Bundle with its
 * own keys, then send adds the shared keys and the command id. requestCancel takes a different
 * path: it binds to the plugin's service, exchanges Messenger messages and reports through a
 * CancelListener.
 */
package io.weldaria.sdk_internal.hiddenApp

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.CancelFailure
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.listeners.CancelListener
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.UUID

/**
 * A single process-wide instance, so the configuration it holds is shared by every caller, and
 * each setConfigurationValue call replaces the previous values for all later requests.
 */
object ServiceCommunication {

    /**
     * Left unset until setConfigurationValue runs; send reads it, so any request made before
     * configuration throws instead of sending.
     */
    private lateinit var paymentPlugin: String
    /**
     * Stays true until setConfigurationValue supplies a value, and is forwarded as the "loadingUi"
     * flag.
     */
    private var loadingUi = true
    private lateinit var uiConfiguration: UIConfiguration
    private var networkConfiguration = NetworkConfiguration.DEFAULT

    /**
     * Stays null until setProxyMetaData is called; a null is still written under "proxyMetaData"
     * as a null string entry.
     */
    private var proxyMetaData: String? = null

    /**
     * Both URLs start as null, so "posUrl" and "transactionUrl" go out as null until a DevApi is
     * configured.
     */
    private var devApi = DevApi(null, null)

    /**
     * Adds the shared keys to the caller's Bundle and forwards it; because these keys are written
     * after the caller's own, a caller key with the same name would be overwritten. logout relies
     * on the default empty Bundle.
     */
    private fun send(
        context: Context,
        loginSessionUuid: String?,
        requestCommands: RequestCommands,
        bundle: Bundle = Bundle(),
        enableUiDismiss: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        bundle.putString("loginSessionUuid", loginSessionUuid)
        // The application context's package name tells the plugin which client app sent the
        // request.
        bundle.putString("clientPackageName", context.applicationContext.packageName)
        bundle.putBoolean("enableUiDismiss", enableUiDismiss)
        bundle.putString("paymentTextAr", uiConfiguration.paymentTextAr)
        bundle.putString("paymentTextEn", uiConfiguration.paymentTextEn)
        bundle.putInt("verticalUi", uiConfiguration.verticalUi.id)
        bundle.putInt("horizontalUi", uiConfiguration.horizontalUi.id)
        bundle.putInt("networkConfiguration", networkConfiguration.id)
        bundle.putString("posUrl", devApi.posUrl)
        bundle.putString("transactionUrl", devApi.transactionUrl)
        bundle.putBoolean("loadingUi", loadingUi)
        // The command id is the only field that tells the receiver which operation the Bundle
        // represents.
        bundle.putInt("requestCommand", requestCommands.id)
        bundle.putString("paymentPlugin", paymentPlugin)
        // The version is sent as the fixed string "97", not as an int.
        bundle.putString("sdkVersion", "97")
        bundle.putString("proxyMetaData", proxyMetaData)

        // The reply Bundle is passed through unchanged to the caller's callback.
        CommunicationActivity.send(context, bundle) { callback(it) }
    }

    suspend fun login(
        context: Context,
        loginSessionUuid: String?,
        authenticationData: AuthenticationData,
        locale: Locale,
        finishTimeOut: Long,
        enableUiDismiss: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        val commands = RequestCommands.LOGIN
        val bundle = Bundle()

        // Only the keys of the matching AuthenticationData variant are present. UserEnter and
        // DeviceLinking send the string "true" rather than a boolean, so the receiver has to read
        // them as strings.
        when (authenticationData) {
            is AuthenticationData.Jwt -> {
                bundle.putString("jwt", authenticationData.jwt)
            }

            is AuthenticationData.Email -> {
                bundle.putString("email", authenticationData.email)
                bundle.putString("tid", authenticationData.tid)
            }

            is AuthenticationData.Mobile -> {
                bundle.putString("mobile", authenticationData.mobile)
                bundle.putString("tid", authenticationData.tid)
            }

            is AuthenticationData.UserEnter -> {
                bundle.putString("userEnter", "true")
            }

            is AuthenticationData.DeviceLinking -> {
                bundle.putString("DeviceConnect", "true")
            }
        }
        bundle.putLong("finishTimeOut", finishTimeOut)
        // Only the language code is sent, so the country is dropped: Arabic for Saudi Arabia, for
        // example, goes out as "ar".
        bundle.putString("localeLanguage", locale.language)
        send(context, loginSessionUuid, commands, bundle, enableUiDismiss) { callback(it) }

    }

    suspend fun payment(
        context: Context,
        loginSessionUuid: String?,
        transactionId: UUID?,
        paymentType: String,
        amount: Long,
        locale: Locale,
        transactionUuid: String?,
        customerReferenceNumber: String?,
        enableReceiptUi: Boolean,
        enableReversal: Boolean,
        enableEditableRefundAmountUi: Boolean,
        enableUiDismiss: Boolean,
        finishTimeOut: Long,
        adminPin: String?,
        callback: suspend (Bundle) -> Unit
    ) {
        val commands = RequestCommands.PAYMENT
        val bundle = Bundle()

        bundle.putString("paymentType", paymentType)
        // The safe call keeps a missing id as a null entry rather than the text "null".
        bundle.putString("localTransactionId", transactionId?.toString())
        bundle.putLong("amount", amount)

        bundle.putString("transactionUuid", transactionUuid)
        bundle.putLong("finishTimeOut", finishTimeOut)
        bundle.putString("customerReferenceNumber", customerReferenceNumber)
        bundle.putBoolean("enableReceiptUi", enableReceiptUi)
        bundle.putBoolean("enableReversal", enableReversal)
        bundle.putBoolean("enableEditableRefundAmountUi", enableEditableRefundAmountUi)
        bundle.putString("localeLanguage", locale.language)
        bundle.putString("adminPin", adminPin)

        send(context, loginSessionUuid, commands, bundle, enableUiDismiss) { callback(it) }
    }

    suspend fun reconcile(
        context: Context,
        reconcileId: UUID?,
        loginSessionUuid: String?,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        adminPin: String?,
        finishTimeOut: Long,
        locale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        val commands = RequestCommands.RECONCILE
        val bundle = Bundle()
        // A null reconcileId is sent as a null "reconcileUuid" entry, following the same null
        // handling as payment.
        bundle.putString("reconcileUuid", reconcileId?.toString())
        bundle.putBoolean("enableReceiptUi", enableReceiptUi)
        bundle.putString("adminPin", adminPin)
        bundle.putString("localeLanguage", locale.language)
        bundle.putLong("finishTimeOut", finishTimeOut)

        send(context, loginSessionUuid, commands, bundle, enableUiDismiss) { callback(it) }
    }

    suspend fun getReconciliationByUuid(
        context: Context,
        loginSessionUuid: String?,
        reconciliationUuid: String,
        locale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        val commands = RequestCommands.GET_RECONCILIATION_BY_UUID
        val bundle = Bundle()
        bundle.putString("reconciliationUuid", reconciliationUuid)
        bundle.putString("localeLanguage", locale.language)
        // Lookups always pass true for enableUiDismiss, so callers cannot change it.
        send(context, loginSessionUuid, commands, bundle, true) { callback(it) }
    }

    suspend fun getTransactionByUuid(
        context: Context,
        loginSessionUuid: String?,
        transactionUuid: String,
        locale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        val commands = RequestCommands.GET_TRANSACTION_BY_UUID
        val bundle = Bundle()
        bundle.putString("transactionUuid", transactionUuid)
        bundle.putString("localeLanguage", locale.language)
        send(context, loginSessionUuid, commands, bundle, true) { callback(it) }
    }

    suspend fun getReconciliationListPage(
        context: Context,
        loginSessionUuid: String?,
        page: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        pageSize: Int,
        locale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        // The LocalDateTime is read as wall time in the device's default zone. For example, the
        // same wall time in a UTC+3 zone yields an epoch value 10,800,000 ms lower than in UTC. A
        // null date stays null.
        val startTimestamp = startDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        val endTimestamp = endDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()


        val commands = RequestCommands.GET_RECONCILIATION_PAGE
        val bundle = Bundle()
        bundle.putInt("page", page)
        bundle.putInt("pageSize", pageSize)
        // Calling toString on a null Long gives the text "null", so a missing date is sent as the
        // string "null" and a present one as its millisecond count in decimal.
        bundle.putString("startDate", startTimestamp.toString())
        bundle.putString("endDate", endTimestamp.toString())
        bundle.putString("localeLanguage", locale.language)

        send(context, loginSessionUuid, commands, bundle, true) { callback(it) }
    }

    suspend fun getTransactionListPage(
        context: Context,
        loginSessionUuid: String?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        page: Int,
        pageSize: Int,
        locale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        val startTimestamp = startDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        val endTimestamp = endDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()


        val commands = RequestCommands.GET_TRANSACTION_PAGE
        val bundle = Bundle()
        bundle.putInt("page", page)
        // These fields behave as in getReconciliationListPage: a missing date is sent as "null",
        // otherwise as epoch milliseconds.
        bundle.putString("startDate", startTimestamp.toString())
        bundle.putString("endDate", endTimestamp.toString())
        bundle.putInt("pageSize", pageSize)
        bundle.putString("localeLanguage", locale.language)

        send(context, loginSessionUuid, commands, bundle, true) { callback(it) }
    }

    suspend fun reversal(
        context: Context,
        loginSessionUuid: String?,
        transactionUuid: String?,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        finishTimeOut: Long,
        locale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        val commands = RequestCommands.REVERSE
        val bundle = Bundle()
        // A null transactionUuid is written as a null entry, and no id conversion happens here.
        bundle.putString("transactionUuid", transactionUuid)
        bundle.putBoolean("enableReceiptUi", enableReceiptUi)
        bundle.putString("localeLanguage", locale.language)
        bundle.putLong("finishTimeOut", finishTimeOut)

        send(context, loginSessionUuid, commands, bundle, enableUiDismiss) { callback(it) }
    }

    /**
     * Works without CommunicationActivity. It binds to the plugin service, sends one request and
     * receives one reply on a main-looper Handler. Only the failure callback is used when binding
     * or the connection fails.
     */
    fun requestCancel(
        cancelWithReverse: Boolean,
        context: Context,
        pluginPackageName: String,
        listener: CancelListener
    ) {
        // Declared before it is assigned because the handler below refers to it. The handler only
        // runs after onServiceConnected has sent a message, by which time conn is set.
        lateinit var conn: ServiceConnection
        val incomingHandler =
            @SuppressLint("HandlerLeak")

            object : Handler(Looper.getMainLooper()) {

                // Unbinds before reading the reply. A missing status key reads as false, and both
                // listener methods are called on every reply, onCancel first.
                override fun handleMessage(msgFromPaymentPlugin: Message) {

                    super.handleMessage(msgFromPaymentPlugin)
                    context.applicationContext.unbindService(conn)
                    val bundle = msgFromPaymentPlugin.data
                    val cancelWithReverseStatus = bundle.getBoolean(
                        "cancelWithReverseStatus"
                    )
                    val cancelStatus = bundle.getBoolean(
                        "cancelStatus"
                    )
                    listener.onCancel(cancelStatus)
                    listener.onCancelWithReverse(cancelWithReverseStatus)
                }
            }

        conn = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Replies reach incomingHandler on the main thread because its Handler is built on
                // the main looper.
                val deviceManagerServiceMessenger = Messenger(incomingHandler)

                // Message.obtain with what 0 puts the reply Messenger in obj, and the same
                // Messenger is also set as replyTo below.
                val msg: Message = Message.obtain(
                    null,
                    0,
                    deviceManagerServiceMessenger
                )

                val bundle = Bundle()
                // Exactly one of the two flags is true, chosen by cancelWithReverse.
                bundle.putBoolean("cancelTransaction", !cancelWithReverse)
                bundle.putBoolean("cancelTransactionWithReverse", cancelWithReverse)
                msg.data = bundle
                msg.replyTo = deviceManagerServiceMessenger

                val targetServiceMessenger = Messenger(service)
                targetServiceMessenger.send(msg)
            }

            // Called when a bound connection is lost, for example if the plugin process dies, and
            // reported as a general failure.
            override fun onServiceDisconnected(className: ComponentName) {
                listener.onCancelFailure(CancelFailure.GeneralFailure)
            }
        }

        // The implicit action is limited to the plugin's package with setPackage, which Android
        // requires when binding a service with an implicit intent.
        val serviceIntent = Intent("pluginService")
        serviceIntent.setPackage(pluginPackageName)
        // When bindService returns false, the failure is reported at once and conn never receives
        // callbacks.
        if (!context.applicationContext.bindService(
                serviceIntent,
                conn,
                Context.BIND_AUTO_CREATE
            )
        ) {
            listener.onCancelFailure(CancelFailure.GeneralFailure)
        }
    }

    suspend fun logout(
        context: Context,
        loginSessionUuid: String?,
        enableUiDismiss: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        // Uses the default empty Bundle, so only the shared keys and the LOGOUT command id are
        // sent.
        send(
            context, loginSessionUuid, RequestCommands.LOGOUT,
            enableUiDismiss = enableUiDismiss
        ) { callback(it) }
    }

    suspend fun session(
        context: Context,
        loginSessionUuid: String?,
        transactionUuid: String?,
        sessionId: String,
        finishTimeOut: Long,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        enableReversal: Boolean,
        callback: suspend (Bundle) -> Unit,
    ) {
        // Unlike the other commands with UI, this one sends no "localeLanguage" key.
        val commands = RequestCommands.SESSION
        val bundle = Bundle()
        bundle.putString("transactionUuid", transactionUuid)
        bundle.putString("sessionId", sessionId)
        bundle.putLong("finishTimeOut", finishTimeOut)
        bundle.putBoolean("enableReceiptUi", enableReceiptUi)
        bundle.putBoolean("enableReversal", enableReversal)

        send(context, loginSessionUuid, commands, bundle, enableUiDismiss) { callback(it) }
    }

    /**
     * Must run before any request method so that the lateinit fields are set. Every stored field
     * is replaced at once, and proxyMetaData is left as it is.
     */
    fun setConfigurationValue(
        setPaymentPlugin: String,
        setLoadingUi: Boolean,
        setUIConfiguration: UIConfiguration,
        setNetworkConfiguration: NetworkConfiguration,
        setDevApi: DevApi,
    ) {
        paymentPlugin = setPaymentPlugin
        loadingUi = setLoadingUi
        uiConfiguration = setUIConfiguration
        networkConfiguration = setNetworkConfiguration
        devApi = setDevApi
    }

    fun setProxyMetaData(
        metaData: String?
    ) {
        // Passing null clears the value, and later requests then send a null "proxyMetaData"
        // entry.
        proxyMetaData = metaData
    }
}
