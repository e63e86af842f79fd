/*
 * Runs SDK operations against a separately installed payment plugin app and keeps the login
 * session uuid in private shared preferences. The plugin package is chosen once, at construction,
 * from the data environment. Most operations first reject Android versions below 8.0, then call
 * the matching ServiceCommunication method on the IO dispatcher with the stored loginSession if
 * the plugin is installed and no update is flagged. Otherwise they run an install fallback. A
 * response handler gets the returned bundle plus install and not-authenticated fallbacks, and each
 * fallback replays the same arguments on the main dispatcher. Login stores the uuid it gets back,
 * logout overwrites it, and subclasses supply install().
 */
package io.weldaria.sdk_internal

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.DeviceCompatibility
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.CancelListener
import io.weldaria.sdk.utils.listeners.CompatibilityListener
import io.weldaria.sdk.utils.listeners.GetReconcileListener
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import io.weldaria.sdk.utils.listeners.GetTransactionListener
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import io.weldaria.sdk.utils.listeners.LogoutListener
import io.weldaria.sdk.utils.listeners.PurchaseListener
import io.weldaria.sdk.utils.listeners.ReconcileListener
import io.weldaria.sdk.utils.listeners.RefundListener
import io.weldaria.sdk.utils.listeners.ReversalListener
import io.weldaria.sdk.utils.listeners.SessionListener
import io.weldaria.sdk.utils.listeners.SetupListener
import io.weldaria.sdk.utils.listeners.ShareUrlServiceListener
import io.weldaria.sdk_internal.data.DataEnvironments
import io.weldaria.sdk_internal.hiddenApp.ServiceCommunication
import io.weldaria.sdk_internal.utils.shareUrl.startShareUrlService
import io.weldaria.sdk_internal.utils.shareUrl.stopShareUrlService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID

/**
 * dataEnvironment, uiConfiguration and loadingUi are plain constructor parameters, not fields.
 * They are used only while the object is built: the first picks paymentPlugin and the others are
 * forwarded by the init block.
 */
internal abstract class WeldaRiaLogicBase(
    private val context: Context,
    private val authenticationData: AuthenticationData,
    private val locale: Locale,
    dataEnvironment: DataEnvironments,
    uiConfiguration: UIConfiguration,
    loadingUi: Boolean,
    private val networkConfiguration: NetworkConfiguration,
    private val devApi: DevApi,
) {
    companion object {
        /**
         * Key under which the session uuid is kept in the shared preferences file.
         */
        private const val LOGIN_SESSION_UUID = "login_session_uuid"
    }

    /**
     * Resolved once, because it is a stored property. Installing or removing a plugin later does
     * not change the package this instance talks to. It must stay above the init block, since
     * Kotlin runs property initializers and init blocks in textual order and the init block reads
     * it.
     */
    protected val paymentPlugin: String = backwardSupportPluginPackageName(dataEnvironment)

    /**
     * The sharedPreferences getter has no backing field, so it can be used here even though it is
     * declared below. This is null until a login has ever stored a uuid, and updateLoginSession
     * keeps it in step with the stored value.
     */
    private var loginSession: String? = sharedPreferences.getString(LOGIN_SESSION_UUID, null)

    /**
     * Pushes the plugin package and UI, network and dev settings into ServiceCommunication during
     * construction, before any operation can run.
     */
    init {
        ServiceCommunication.setConfigurationValue(
            paymentPlugin , loadingUi, uiConfiguration, networkConfiguration, devApi
        )
    }

    /**
     * Fetched from the context on every access rather than cached. MODE_PRIVATE keeps the file to
     * this app.
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences("weldaria-sdk-shared-preferences", Context.MODE_PRIVATE)

    /**
     * Every operation reads the in-memory loginSession when it calls the plugin. Writing the file
     * first with a synchronous commit (its boolean result is ignored) and then the field means the
     * next call sends the new value. For example, after a login returns "abc", both stores hold
     * "abc" and a following purchase sends loginSessionUuid "abc".
     */
    private fun updateLoginSession(uuid: String) {
        sharedPreferences.edit().putString(LOGIN_SESSION_UUID, uuid).commit()
        loginSession = uuid
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException when the package is not installed.
     * The check queries the package manager again on each call, so it reflects the current install
     * state.
     */
    protected fun isPackageExist(): Boolean = try {
        context.packageManager.getPackageInfo(paymentPlugin, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }


    /**
     * Only subclasses can set this. While it is true, operations take the install fallback even
     * though the plugin package is present.
     */
    protected var isUpdateNeeded = false
        set(value) {
            field = value
        }
    protected var isForceUpdate = false
        set(value) {
            field = value
        }

    /**
     * Recomputed on every read. It is the negation of the inline check the payment and lookup
     * operations use. Example: plugin installed but isUpdateNeeded true gives true, so logout and
     * setup take the install path.
     */
    private val isInstallRequired get() = isPackageExist() === false || isUpdateNeeded === true

    /**
     * setup calls this on the main dispatcher and reports SetupFailure.NotInstalled when it
     * returns false.
     */
    internal abstract suspend fun install(): Boolean

    /**
     * Unlike the payment operations, login checks neither the Android version nor the plugin
     * package before calling ServiceCommunication.login. The install path is reached only if
     * handleLoginBundle invokes onPluginUpdateRequired. loginSession may still be null here.
     */
    internal suspend fun login(
        finishTimeOut: Long = 30,
        enableUiDismiss: Boolean,
        onSuccess: suspend () -> Unit,
        onInvalidStatus: suspend (statuses: List<StatusCheckError>) -> Unit,
        onError: suspend (error: String) -> Unit,
    ) {

        // Replays this login with the same timeout, dismiss flag and callbacks through
        // installThenLogin on the main dispatcher.
        val onPluginUpdateRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                installThenLogin(
                    finishTimeOut,
                    enableUiDismiss,
                    onSuccess,
                    onInvalidStatus,
                    onError
                )
            }
        }

        // Stores the returned uuid before calling the caller's onSuccess. Anything onSuccess
        // starts, such as a retried payment, then already sends the new session.
        val onSuccessLoginReturnUuid : suspend (String) -> Unit = {
            updateLoginSession(it)
            onSuccess()

        }

        // handleLoginBundle decides from the returned bundle which of the success, invalid-status,
        // error or update callbacks runs.
        ServiceCommunication.login(
            context = context,
            loginSessionUuid = loginSession,
            authenticationData = authenticationData,
            locale = locale,
            finishTimeOut = finishTimeOut,
            enableUiDismiss = enableUiDismiss,
            callback = { handleLoginBundle(bundle = it,
                onSuccessLoginReturnUuid,
                onInvalidStatus = onInvalidStatus,
                onError = onError,
                onPluginUpdateRequired = onPluginUpdateRequired
            ) }
        )


    }

    /**
     * Sends a purchase of amount to the plugin. The two fallback lambdas capture every argument,
     * so a retry after install or login repeats the identical request.
     */
    suspend fun purchase(
        transactionId: UUID?,
        amount: Long,
        customerReferenceNumber: String?,
        enableReceiptUi: Boolean,
        enableReversal: Boolean,
        enableUiDismiss: Boolean,
        finishTimeOut: Long,
        listener: PurchaseListener,
    ) {
        // this@WeldaRiaLogicBase is not needed here, but the install helper switches to
        // Dispatchers.Main before it runs, so listener callbacks it triggers start on the main
        // thread.
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                purchaseOnInstallRequired(
                    transactionId,
                    amount,
                    customerReferenceNumber,
                    enableReceiptUi,
                    enableReversal,
                    enableUiDismiss,
                    finishTimeOut,
                    listener
                )
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                purchaseOnNotAuthenticated(
                    enableUiDismiss,
                    transactionId,
                    amount,
                    customerReferenceNumber,
                    enableReceiptUi,
                    enableReversal,
                    finishTimeOut,
                    listener
                )
            }
        }

        // Build.VERSION_CODES.O is API 26. On an API 25 device the listener gets the
        // unsupported-version result, and neither the plugin nor any fallback is touched.
        if (!isSupportedSdk()) {
            purchaseOnUnsupportedVersion( listener )
            return
        }

        // Same meaning as !isInstallRequired. It asks the package manager again rather than
        // trusting the state seen at construction.
        if (isPackageExist() === true && isUpdateNeeded !== true) {
            // withContext suspends purchase until ServiceCommunication.payment returns. The result
            // arrives through the handler returned by purchaseResponseHandler.
            withContext(Dispatchers.IO) {
                // A purchase always sends transactionUuid null, adminPin null and
                // enableEditableRefundAmountUi false. Only refund fills these.
                ServiceCommunication.payment(
                    context = context,
                    loginSessionUuid = loginSession,
                    transactionId = transactionId,
                    paymentType = "purchase",
                    amount = amount,
                    locale = locale,
                    transactionUuid = null,
                    customerReferenceNumber = customerReferenceNumber,
                    enableReceiptUi = enableReceiptUi,
                    enableReversal = enableReversal,
                    enableEditableRefundAmountUi = false,
                    enableUiDismiss = enableUiDismiss,
                    finishTimeOut = finishTimeOut,
                    adminPin = null,
                    callback = purchaseResponseHandler(
                        onNotAuthenticated,
                        onInstallRequired,
                        listener,
                    )
                )
            }
        } else {
            // Called directly on the caller's dispatcher; the lambda itself moves to
            // Dispatchers.Main.
            onInstallRequired()
        }
    }

    /**
     * Refund shares ServiceCommunication.payment with purchase but sends paymentType "refund"
     * together with transactionUuid, adminPin and the editable-amount flag, each passed through
     * unchanged, nulls included.
     */
    suspend fun refund(
        transactionId: UUID?,
        amount: Long,
        transactionUuid: String?,
        customerReferenceNumber: String?,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        enableEditableRefundAmountUi: Boolean,
        enableReversal: Boolean,
        finishTimeOut: Long,
        adminPin: String?,
        listener: RefundListener,
    ) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                // Inside a withContext block `this` is the CoroutineScope receiver, so the labeled
                // this is needed to hand the logic instance to the helper.
                refundAfterInstall(this@WeldaRiaLogicBase,
                    transactionId,
                    amount,
                    transactionUuid,
                    customerReferenceNumber,
                    enableReceiptUi,
                    enableUiDismiss,
                    enableEditableRefundAmountUi,
                    enableReversal,
                    finishTimeOut,
                    adminPin,
                    listener
                )
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                // Receives the same arguments as the install fallback, in the helper's own order
                // with enableUiDismiss first.
                loginThenRefund(this@WeldaRiaLogicBase,
                    enableUiDismiss,
                    transactionId,
                    amount,
                    transactionUuid,
                    customerReferenceNumber,
                    enableReceiptUi,
                    enableEditableRefundAmountUi,
                    enableReversal,
                    finishTimeOut,
                    adminPin,
                    listener
                )
            }
        }

        // The version check runs after the fallbacks are built but before either can run.
        if (!isSupportedSdk()) {
            reportUnsupportedVersionOnMain(listener)
            return
        }


        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.payment(
                    context = context,
                    loginSessionUuid = loginSession,
                    transactionId = transactionId,
                    paymentType = "refund",
                    amount = amount,
                    locale = locale,
                    transactionUuid = transactionUuid,
                    customerReferenceNumber = customerReferenceNumber,
                    enableReceiptUi = enableReceiptUi,
                    enableReversal = enableReversal,
                    enableEditableRefundAmountUi = enableEditableRefundAmountUi,
                    enableUiDismiss = enableUiDismiss,
                    finishTimeOut = finishTimeOut,
                    adminPin = adminPin,
                    callback = { handleRefundBundle(bundle = it,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                        listener = listener,
                    ) }
                )
            }
        } else {
            onInstallRequired()
        }
    }


    /**
     * Reconcile goes through ServiceCommunication.reconcile rather than payment. It needs a
     * non-null reconcileId and carries adminPin and the receipt and dismiss flags.
     */
    suspend fun reconcile(
        reconcileId: UUID,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        adminPin: String?,
        finishTimeOut: Long,
        listener: ReconcileListener,
    ) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconcileAfterInstall(
                    reconcileId,
                    enableReceiptUi,
                    enableUiDismiss,
                    adminPin,
                    finishTimeOut,
                    listener
                )
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconcileNotAuthenticated(
                    reconcileId,
                    enableReceiptUi,
                    enableUiDismiss,
                    adminPin,
                    finishTimeOut,
                    listener
                )
            }
        }

        if (!isSupportedSdk()) {
            reportUnsupportedVersion(listener)
            return
        }




        // A flagged update sends even an installed plugin down the install fallback.
        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.reconcile(
                    context = context,
                    reconcileId = reconcileId,
                    loginSessionUuid = loginSession,
                    enableReceiptUi = enableReceiptUi,
                    enableUiDismiss = enableUiDismiss,
                    adminPin = adminPin,
                    finishTimeOut = finishTimeOut,
                    locale = locale,
                    callback = { reconcileHandler(bundle = it,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                        listener = listener,
                    ) }
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * Read-only lookup of one reconciliation. It uses the same version gate, install gate and two
     * fallbacks as the payment calls, but sends no UI flags or timeout.
     */
    suspend fun getReconciliationByUuid(
        reconciliationUuid: String,
        listener: GetReconcileListener
    ) {

        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                installRequiredReconciliation(reconciliationUuid, listener)
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                notAuthenticatedReconciliation(reconciliationUuid, listener)
            }
        }

        if (!isSupportedSdk()) {
            unsupportedVersionDispatch(listener)
            return
        }




        // reconciliationResponseAction decides from the bundle whether to report to the listener
        // or to run one of the two fallbacks.
        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.getReconciliationByUuid(
                    context = context,
                    loginSessionUuid = loginSession,
                    reconciliationUuid = reconciliationUuid,
                    locale = locale,
                    callback = { reconciliationResponseAction(bundle = it,
                        listener = listener,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                    ) }
                )

            }
        } else {
            onInstallRequired()
        }
    }

    /**
     * Looks up one transaction by its uuid. Both fallbacks pass this instance explicitly, for the
     * same labeled-this reason as refund.
     */
    suspend fun getTransactionByUuid(transactionUuid: String, listener: GetTransactionListener) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                lookupTransactionAfterInstall(this@WeldaRiaLogicBase, transactionUuid, listener)
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                loginThenGetTransactionByUuid(this@WeldaRiaLogicBase, transactionUuid, listener)
            }
        }

        if (!isSupportedSdk()) {
            onUnsupportedVersionOnMain(listener)
            return
        }





        if (isPackageExist() === true && isUpdateNeeded !== true) {

            withContext(Dispatchers.IO) {
                ServiceCommunication.getTransactionByUuid(
                    context = context,
                    loginSessionUuid = loginSession,
                    transactionUuid = transactionUuid,
                    locale = locale,
                    callback = { handleGetTransactionByUuidBundle(bundle = it,
                        listener = listener,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                    ) }
                )

            }
        } else {
            onInstallRequired()
        }
    }

    /**
     * page, pageSize and the nullable date bounds are passed to the plugin as given. No range or
     * ordering check is made here, so a null bound reaches ServiceCommunication as null.
     */
    suspend fun getReconciliationListPage(
        page: Int,
        pageSize: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        listener: GetReconciliationPageListener,
    ) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconciliationListPageAfterInstall(
                    page,
                    pageSize,
                    startDate,
                    endDate,
                    listener
                )
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconciliationListPageOnNotAuthenticated(
                    page,
                    pageSize,
                    startDate,
                    endDate,
                    listener
                )
            }
        }

        if (!isSupportedSdk()) {
            reportUnsupportedSdkVersionOnMain(listener)
            return
        }




        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                // loginSession is read at this moment, so a login completed by an earlier fallback
                // is already reflected.
                ServiceCommunication.getReconciliationListPage(
                    context = context,
                    loginSessionUuid = loginSession,
                    startDate = startDate,
                    endDate = endDate,
                    page = page,
                    pageSize = pageSize,
                    locale = locale,
                    callback = { handleReconciliationListPageBundle(bundle = it,
                        listener = listener,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                    ) }
                )
            }
        } else {
            onInstallRequired()
        }
    }


    /**
     * Paged transaction listing. It mirrors the reconciliation page call but routes through the
     * transaction-specific helpers and handler.
     */
    suspend fun getTransactionListPage(
        page: Int,
        pageSize: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        listener: GetTransactionPageListener,
    ) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                installThenGetTransactionListPage(this@WeldaRiaLogicBase, page, pageSize, startDate, endDate, listener)
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                loginAndGetTransactionListPage(this@WeldaRiaLogicBase,
                    page,
                    pageSize,
                    startDate,
                    endDate,
                    listener
                )
            }
        }

        // reportUnsupportedVersion is called with a GetTransactionPageListener here and with a
        // ReconcileListener in reconcile.
        if (!isSupportedSdk()) {
            reportUnsupportedVersion(listener)
            return
        }




        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.getTransactionListPage(
                    context = context,
                    loginSessionUuid = loginSession,
                    startDate = startDate,
                    endDate = endDate,
                    page = page,
                    pageSize = pageSize,
                    locale = locale,
                    callback = { handleTransactionListPageBundle(bundle = it,
                        listener = listener,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                    ) }
                )
            }
        } else {
            onInstallRequired()
        }
    }

    /**
     * transactionUuid may be null and is forwarded as is. Reversal sends no amount, reference
     * number or admin pin.
     */
    suspend fun reversal(
        transactionUuid: String?,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        finishTimeOut: Long,
        listener: ReversalListener
    ) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reversalInstallRequiredAction(this@WeldaRiaLogicBase,
                    transactionUuid,
                    enableReceiptUi,
                    enableUiDismiss,
                    finishTimeOut,
                    listener
                )
            }
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reversalNotAuthenticatedAction(this@WeldaRiaLogicBase,
                    enableUiDismiss,
                    transactionUuid,
                    enableReceiptUi,
                    finishTimeOut,
                    listener
                )
            }
        }

        if (!isSupportedSdk()) {
            reversalUnsupportedVersionDispatch(listener)
            return
        }




        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.reversal(
                    context = context,
                    loginSessionUuid = loginSession,
                    transactionUuid = transactionUuid,
                    enableReceiptUi = enableReceiptUi,
                    enableUiDismiss = enableUiDismiss,
                    finishTimeOut = finishTimeOut,
                    locale = locale,
                    callback = { reversalResponseHandler(bundle = it,
                        onNotAuthenticated = onNotAuthenticated,
                        onInstallRequired = onInstallRequired,
                        listener = listener,
                    ) }
                )
            }
        } else {
            onInstallRequired()
        }
    }

    /**
     * Runs without the version or install checks. It gives the plugin package name to
     * ServiceCommunication directly, and the listener goes straight to ServiceCommunication rather
     * than through a bundle handler.
     */
    suspend fun requestCancel(cancelWithReverse: Boolean, listener: CancelListener) {
        withContext(Dispatchers.IO) {
            ServiceCommunication.requestCancel(
                cancelWithReverse,
                context,
                paymentPlugin,
                listener,
            )
        }
    }

    /**
     * Checked by most operations and by deviceCompatibility. Devices below API 26 (Android 8.0)
     * are rejected.
     */
    private fun isSupportedSdk() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    // Known payment terminal models are treated as NFC capable without asking the adapter
    private val nfcSupported: Boolean
        get() {
            // The `when` compares strings exactly and case-sensitively, so "p12" and "P12" are
            // separate entries. For other models, getDefaultAdapter returns null when the device
            // has no NFC hardware. An adapter that exists but is switched off still counts as
            // supported.
            return when (android.os.Build.MODEL) {

                "p12", "Nano 6", "F600", "X800", "N910 Pro", "e7", "e5", "e11", "F20", "P12", "S30", "F300", "P5", "P8", "UN20",
                "rk3399-Android10" -> true

                else -> NfcAdapter.getDefaultAdapter(context) != null
            }
        }

    /**
     * Collects every failing check in order rather than stopping at the first. Example: an API 24
     * device without NFC yields [UNSUPPORTED_ANDROID_SDK, UNSUPPORTED_NFC], and a device passing
     * both yields an empty list.
     */
    suspend fun deviceCompatibility(
        listener: CompatibilityListener,
    ) {
        val compatibility: ArrayList<DeviceCompatibility> = arrayListOf()

        if (!isSupportedSdk()) {
            compatibility.add(DeviceCompatibility.UNSUPPORTED_ANDROID_SDK)
        }

        if (!nfcSupported) {
            compatibility.add(DeviceCompatibility.UNSUPPORTED_NFC)
        }

        // Main.immediate runs the block at once when the caller is already on the main thread
        // instead of posting it again.
        withContext(Dispatchers.Main.immediate) {
            deviceCompatibilityAction(compatibility, listener)
        }

    }

    /**
     * Delegates to the startShareUrlService extension on Context. A null timeoutMillis is passed
     * through unchanged.
     */
    fun startShareUrlService(url: String, timeoutMillis: Long?, listener: ShareUrlServiceListener) {
        context.startShareUrlService(url, timeoutMillis, listener)
    }

    fun stopShareUrlService() {
        context.stopShareUrlService()
    }

    /**
     * Logout has an install fallback but no not-authenticated fallback, because the bundle handler
     * receives only onSuccess and the listener.
     */
    suspend fun logout(
        enableUiDismiss: Boolean,
        listener: LogoutListener,
    ) {
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                logoutAfterInstall(enableUiDismiss, listener)
            }
        }

        // Not suspending. It overwrites the stored session, in preferences and in memory, so later
        // calls no longer send the previous uuid.
        val onSuccess: () -> Unit = {
            updateLoginSession("")
        }

        if (!isSupportedSdk()) {
            logoutOnUnsupportedVersion(listener)
            return
        }


        // Uses the isInstallRequired property, which means the same as the inline checks in the
        // other operations.
        if (!isInstallRequired) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.logout(
                    context = context,
                    loginSessionUuid = loginSession,
                    enableUiDismiss = enableUiDismiss,
                    callback = { handleLogoutBundle(bundle = it,
                        onSuccess = onSuccess,
                        listener = listener
                    ) }

                )
            }
        } else {
            onInstallRequired()
        }
    }


    /**
     * Setup does no Android version check. It either installs first or goes straight to
     * setupAuthenticated.
     */
    suspend fun setup(enableUiDismiss: Boolean, setupListener: SetupListener) {
        val authenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                setupAuthenticated(this@WeldaRiaLogicBase, enableUiDismiss, setupListener)
            }
        }

        // isInstallRequired is read once. Its result decides the branch even if install() later
        // changes the package state.
        if (isInstallRequired) {
            withContext(Dispatchers.Main) {
                // install() runs on the main dispatcher. When it returns false, the failure is
                // reported to setupListener on that same dispatcher and setupAuthenticated is
                // never called.
                if (install()) {
                    authenticated()
                } else {
                    setupListener.onSetupFailed(SetupFailure.NotInstalled)
                }
            }
        } else {
            authenticated()
        }
    }

    /**
     * Forwards to ServiceCommunication unchanged; null is passed through as well.
     */
    fun setProxyMetaData(metaData: String?) {
        ServiceCommunication.setProxyMetaData(metaData)
    }

    // Production and staging fall back to the legacy plugin package when the current one is not installed
    private fun backwardSupportPluginPackageName(dataEnvironment: DataEnvironments): String =
        when (dataEnvironment) {
            // Used only at construction. The installed check decides between the environment's
            // package name and the fixed fallback name.
            DataEnvironments.PRODUCTION, DataEnvironments.STAGING -> {
                try {
                    context.packageManager.getPackageInfo(dataEnvironment.pluginPackageName, 0)
                    dataEnvironment.pluginPackageName

                } catch (e: PackageManager.NameNotFoundException) {
                    "io.weldaria.softpos"
                }
            }

            // No install check for these two environments. If that package is missing,
            // isPackageExist is false later and operations take their install fallbacks.
            DataEnvironments.TESTING -> dataEnvironment.pluginPackageName
            DataEnvironments.SANDBOX -> dataEnvironment.pluginPackageName
        }

    /**
     * Starts a plugin payment session identified by sessionId, with the same version and install
     * gating as purchase.
     */
    suspend fun paymentSession(
        sessionId: String,
        finishTimeOut: Long,
        enableReceiptUi: Boolean,
        enableReversal: Boolean,
        enableUiDismiss: Boolean,
        listener: SessionListener,
    ) {
        // This call takes the listener, so it cannot be the zero-argument lambda being declared.
        // It resolves to a separate onInstallRequired function.
        val onInstallRequired: suspend () -> Unit = {
            onInstallRequired(listener)
        }

        val onNotAuthenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                // Takes six arguments, so it resolves to a separate onNotAuthenticated function
                // rather than the lambda being defined.
                onNotAuthenticated(
                    enableUiDismiss,
                    sessionId,
                    finishTimeOut,
                    enableReceiptUi,
                    enableReversal,
                    listener
                )
            }
        }

        if (!isSupportedSdk()) {
            onUnsupportedVersion(listener)
            return
        }



        if (isPackageExist() === true && isUpdateNeeded !== true) {
            withContext(Dispatchers.IO) {
                // A session always sends transactionUuid null. Only sessionId identifies what the
                // plugin should run.
                ServiceCommunication.session(
                    context = context,
                    loginSessionUuid = loginSession,
                    transactionUuid = null,
                    sessionId = sessionId,
                    finishTimeOut = finishTimeOut,
                    enableReceiptUi = enableReceiptUi,
                    enableUiDismiss = enableUiDismiss,
                    enableReversal = enableReversal,
                    callback = { handleSessionBundle(bundle = it,
                        onNotAuthenticated,
                        onInstallRequired,
                        listener,
                    ) }
                )
            }
        } else {
            onInstallRequired()
        }
    }
}
