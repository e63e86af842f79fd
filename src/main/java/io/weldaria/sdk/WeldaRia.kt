package io.weldaria.sdk

import android.content.Context

import io.weldaria.sdk.utils.PaymentText
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.CancelFailure
import io.weldaria.sdk.utils.enums.CompatibilityFailure
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.UIPosition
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

import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** WeldaRia Android SDK main entry point class.  */
class WeldaRia private constructor(

    private val context: Context,
    private var authenticationData: AuthenticationData,
    private val locale: Locale,
    environment: Environments,
    uiPosition: UIPosition,
    paymentText: PaymentText,
    private val loadingUi:Boolean,
    private val networkConfiguration: NetworkConfiguration,
    private val devApi:DevApi

) {


    /**
     * Unlike the Builder, this constructor falls back to STAGING when no environment is given.
     */
    @Deprecated(message = "Use WeldaRia.Builder() instead.")
    @JvmOverloads
    constructor(
        context: Context, 
        authenticationData: AuthenticationData,
        locale: Locale = Locale.getDefault(),
        environment: Environments = Environments.STAGING,
        uiPosition: UIPosition = UIPosition.DEFAULT,
        paymentText: PaymentText = PaymentText(),
        loadingUi:Boolean = true
    ): this(
        context,
        authenticationData,
        locale,
        environment,
        uiPosition,
        paymentText,
        loadingUi,
        NetworkConfiguration.DEFAULT,
        DevApi(null, null)
    )


    /**
     * All launched operations are children of this Job, so cancelling it in close stops them
     * together.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Cancels this instance's scope when it is garbage collected,
     * in case it was not closed explicitly. The shared logic is left for other instances.
     */
    @Suppress("ProtectedInFinal", "Unused")
    protected fun finalize() { scope.cancel() }

    /**
     * This `when` is exhaustive over Environments, so adding a constant there will not compile
     * until it is mapped to a DataEnvironments value.
     */
    private val dataEnvironments: DataEnvironments = when(environment){
        Environments.STAGING -> DataEnvironments.STAGING
        Environments.SANDBOX -> DataEnvironments.SANDBOX
        Environments.TESTING -> DataEnvironments.TESTING
        Environments.PRODUCTION -> DataEnvironments.PRODUCTION

    }

    /**
     * Both axes come from one UIPosition value and are computed once at construction.
     * uiConfiguration does not follow later changes.
     */
    private val horizontalUI = UIConfiguration.getHorizontalUI(uiPosition)
    private val verticalUI = UIConfiguration.getVerticalUI(uiPosition)

    /**
     * This is built once per WeldaRia instance, but the shared logic keeps the configuration of
     * whichever instance created it.
     */
    val uiConfiguration = UIConfiguration(
        horizontalUi = horizontalUI,
        verticalUi = verticalUI,
        paymentTextAr = paymentText.paymentTextAr,
        paymentTextEn = paymentText.paymentTextEn,
    )
    /**
     * Shared logic instance, created on first use
     */
    private val weldariaLogic: WeldaRiaLogic get() = getWeldaRiaLogicOrCreate(context,authenticationData,locale,dataEnvironments,uiConfiguration,loadingUi,networkConfiguration,devApi)


    /**
     * SDK needs a setup first to perform any action to ensure every thing is ready
     *
     * @param setupListener that notifies you by result of the setup
     */
    fun setup(
        setupListener: SetupListener
    ) {
        // Any exception thrown inside the launched block, including one from creating the shared
        // logic in the getter, is reported as GeneralFailure and the throwable is discarded. The
        // same pattern is used by every launched operation below.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            setupListener.onSetupFailed(SetupFailure.GeneralFailure)
        }
        // The work runs on Dispatchers.Default, so setup returns before it finishes and the
        // listener is not called on the caller's thread by this code.
        scope.launch(exceptionHandler) { weldariaLogic.setup(true,setupListener) }
    }


    /**
     * Replaces the authentication data and drops the shared logic instance,
     * so it is created again with the new data on next use
     */
    fun updateAuthentication(authenticationData: AuthenticationData){

        // The new data must be stored before the shared logic is dropped, because the getter
        // recreates the logic from this field on its next read. Dropping it affects every WeldaRia
        // instance, not only this one.
        this.authenticationData = authenticationData
        deleteWeldariaLogic()

    }

    /**
     * Do a new purchase
     *
     * @param amount Transaction amount
     * @param customerReferenceNumber Custom reference attached to the transaction
     * @param enableReceiptUi If you enabled the receipt ui it wil show after the transaction has finished
     * @param enableReversal Whether the transaction may be reversed
     * @param finishTimeOut The timeout to show the result before automatically close the ui
     * @param transactionId UUID of transaction
     * @param enableUiDismiss Whether the UI closes automatically
     * @param listener  that notifies you by result of the purchase
     */
    fun purchase(
         amount: Long,
         customerReferenceNumber: String?,
         enableReceiptUi: Boolean = true,
         enableReversal: Boolean,
         finishTimeOut: Long,
         transactionId: UUID? = null,
         enableUiDismiss: Boolean = true,
         listener:PurchaseListener
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            // transactionId is this purchase's own UUID. When it is null, it is passed on as null.
            weldariaLogic.purchase(
                transactionId = transactionId,
                amount = amount,
                customerReferenceNumber = customerReferenceNumber,
                enableReceiptUi = enableReceiptUi,
                enableReversal = enableReversal,
                enableUiDismiss = enableUiDismiss,
                finishTimeOut = finishTimeOut,
                listener = listener)
        }
    }

    /**
     * Do a new refund
     *
     * @param amount Transaction amount
     * @param transactionUuid UUID of original transaction that you want to refund
     * @param customerReferenceNumber Custom reference attached to the transaction
     * @param enableReceiptUi If you enabled the receipt ui it wil show after the transaction has finished
     * @param enableReversal Whether the transaction may be reversed
     * @param enableEditableRefundAmountUi When enabled you can change the amount in refund page
     * @param finishTimeOut The timeout to show the result before automatically close the ui
     * @param transactionId UUID of transaction
     * @param adminPin PIN code of environment admin if you need to authenticate
     * @param enableUiDismiss Whether the UI closes automatically
     * @param listener  that notifies you by result of the refund
     */

    fun refund(
        amount: Long,
        transactionUuid: String?,
        customerReferenceNumber: String?,
        enableReceiptUi: Boolean = true,
        enableReversal: Boolean,
        enableEditableRefundAmountUi: Boolean = true,
        finishTimeOut: Long,
        transactionId: UUID? = null,
        adminPin: String? = null,
        enableUiDismiss: Boolean = true,
        listener: RefundListener,
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onRefundFailed(RefundFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            // transactionUuid is the original transaction being refunded and goes to
            // originalTransactionUUID, while transactionId is the refund's own UUID.
            weldariaLogic.refund(
                transactionId = transactionId,
                amount = amount,
                transactionUuid = transactionUuid,
                customerReferenceNumber = customerReferenceNumber,
                enableReceiptUi = enableReceiptUi,
                enableUiDismiss = enableUiDismiss,
                enableEditableRefundAmountUi = enableEditableRefundAmountUi,
                enableReversal = enableReversal,
                finishTimeOut = finishTimeOut,
                adminPin = adminPin,
                listener=listener
            )
        }
    }

    /**
     * Do a new session
     *
     * @param sessionId The session id for client
     * @param enableReceiptUi If you enabled the receipt ui it wil show after the session has finished
     * @param enableReversal Whether the transaction may be reversed
     * @param finishTimeOut The timeout to show the result before automatically close the ui
     * @param enableUiDismiss Whether the UI closes automatically
     * @param listener  that notifies you by result of the session
     */
    fun session(
        sessionId: String,
        enableReceiptUi: Boolean,
        enableReversal: Boolean,
        finishTimeOut: Long,
        enableUiDismiss: Boolean = true,
        listener: SessionListener
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onSessionFailed(SessionFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            // The sessionId string is passed on unchanged as sessionUuid.
            weldariaLogic.paymentSession(
                sessionId = sessionId,
                finishTimeOut = finishTimeOut,
                enableReceiptUi = enableReceiptUi,
                enableReversal = enableReversal,
                enableUiDismiss = enableUiDismiss,
                listener=listener
            )
        }
    }

    /**
    Cancel in case present of any process
     *
     * @param listener  that notifies you by result of the cancel
     */
    fun requestCancel(
        cancelWithReverse: Boolean,
        listener: CancelListener
    ){
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onCancelFailure(CancelFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) { weldariaLogic.requestCancel(
            cancelWithReverse = cancelWithReverse,
            listener = listener) }
    }

    /**
     * Do a new reverse
     *
     * @param transactionUuid UUID of the transaction that you whant to reverse
     * @param enableReceiptUi If you enabled the receipt ui it wil show after the reversal has finished
     * @param finishTimeOut The timeout to show the result before automatically close the ui
     * @param enableUiDismiss Whether the UI closes automatically
     * @param listener  that notifies you by result of the reversal
     */

    fun reverse(
        transactionUuid: String?,
        enableReceiptUi: Boolean = true,
        finishTimeOut: Long,
        enableUiDismiss: Boolean = true,
        listener: ReversalListener
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onReversalFailed(ReversalFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) { weldariaLogic.reversal(
            transactionUuid = transactionUuid,
            enableReceiptUi = enableReceiptUi,
            enableUiDismiss = enableUiDismiss,
            finishTimeOut = finishTimeOut,
            listener = listener) }
    }


    /**
     * Do a new reconcile
     *
     * @param reconcileId UUID of reconcile process, a random one is used when null
     * @param enableReceiptUi If you enabled the receipt ui it wil show after the reconcile has finished
     * @param adminPin PIN code of environment admin if you need to authenticate
     * @param finishTimeOut The timeout to show the result before automatically close the ui
     * @param enableUiDismiss Whether the UI closes automatically
     * @param listener  that notifies you by result of the reconcile
     */
    fun reconcile(
        reconcileId: UUID? = null,
        enableReceiptUi: Boolean = true,
        adminPin: String? = null,
        finishTimeOut: Long,
        enableUiDismiss: Boolean = true,
        listener: ReconcileListener
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onReconcileFailed(ReconcileFailure.GeneralFailure)
        }
        // A null reconcileId gets a fresh random UUID on every call, so retrying with null never
        // reuses an id.
        scope.launch(exceptionHandler) { weldariaLogic.reconcile(
            reconcileId = reconcileId ?: UUID.randomUUID(),
            enableReceiptUi = enableReceiptUi,
            enableUiDismiss = enableUiDismiss,
            adminPin = adminPin,
            finishTimeOut = finishTimeOut,
            listener = listener) }
    }


    /**
     * Get reconciles by UUID
     *
     * @param reconciliationUuid Reconcile process UUID
     * @param listener  that gives you the result
     */
    fun getReconciliationByUuid(
        reconciliationUuid: String,
        listener: GetReconcileListener
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onFailure(getDataFailure = GetDataFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            weldariaLogic.getReconciliationByUuid(
                reconciliationUuid = reconciliationUuid,
                listener = listener)
        }
    }

    /**
     * get transaction data based on UUID
     *
     * @param transactionUuid Transaction process UUID
     * @param listener  that gives you the result
     */
    fun getTransactionByUuid(
        transactionUuid: String,
        listener: GetTransactionListener
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onFailure(getDataFailure = GetDataFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            weldariaLogic.getTransactionByUuid(
                transactionUuid = transactionUuid,
                listener = listener)
        }
    }

    /**
     * Get list of reconciles paginated result within time span and page size
     *
     * @param page Page number to retrieve
     * @param pageSize Count of items in page
     * @param startDate Start of the time span
     * @param endDate End of the time span
     * @param listener  that gives you the result
     */
    fun getReconciliationListPage(
        page: Int,
        pageSize: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        listener: GetReconciliationPageListener
    ){
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onFailure(getDataFailure = GetDataFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            weldariaLogic.getReconciliationListPage(
                page = page,
                pageSize = pageSize,
                startDate = startDate,
                endDate = endDate,
                listener = listener)
        }
    }


    /**
     * Get list of transaction paginated result within time span and page size
     *
     * @param page Page number to retrieve
     * @param pageSize Count of items in page
     * @param startDate Start of the time span
     * @param endDate End of the time span
     * @param listener  that gives you the result
     */
    fun getTransactionListPage(
        page: Int,
        pageSize: Int,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        listener: GetTransactionPageListener
    ){
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onFailure(getDataFailure = GetDataFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) {
            weldariaLogic.getTransactionListPage(
                page = page,
                pageSize = pageSize,
                startDate = startDate,
                endDate = endDate,
                listener = listener)
        }
    }



    /**
     * This checks device compatibility. A thrown exception is reported through
     * onDeviceIncompatible with GeneralFailure, so a failure looks the same to the listener as an
     * incompatible device.
     */
    fun deviceCompatibility( listener: CompatibilityListener) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onDeviceIncompatible(CompatibilityFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) { weldariaLogic.deviceCompatibility(listener) }
    }

    /**
     * Logout from current registered tap to phone
     *
     * @param listener  that notifies you by result of the logout
     */
    fun logout(listener: LogoutListener) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            listener.onLogoutFailed(LogoutFailure.GeneralFailure)
        }
        scope.launch(exceptionHandler) { weldariaLogic.logout(true,listener) }
    }


    /**
     * Start a share connection proxy url service
     *
     * @param url Proxy URL
     * @param timeoutMillis Connection Timeout
     * @param listener  that notifies you by result of connection
     */
    fun startShareUrlService(
        url:String,
        timeoutMillis: Long? = null,
        listener: ShareUrlServiceListener
    ){
        // This runs directly on the caller's thread, outside the scope. Any exception reaches the
        // caller rather than the listener, and the call is not stopped by close.
        weldariaLogic.startShareUrlService(
                url = url,
                timeoutMillis = timeoutMillis,
                listener = listener
            )
    }

    /**
     * Stop a share connection proxy url service
     */
    fun stopShareUrlService(){
        // This is synchronous like startShareUrlService. If the shared logic was dropped, the
        // getter creates a new one just to stop the service on it.
        weldariaLogic.stopShareUrlService()
    }

    /**
     * Set a metadata to use it in cloud request data
     *
     * @param metaData New metadata to use it in request
     */
    fun setProxyMetaData(metaData:String?){
        // This is synchronous and passes null through unchanged. The value is held by the current
        // shared logic, so it is lost when that logic is dropped and recreated.
        weldariaLogic.setProxyMetaData(metaData)
    }

    /**
     * Destroy current Weldaria Instance: cancels its coroutine scope and drops the shared logic instance.
     * SDK can't be used after closing the instance and it needs re-init the instance and re call setup
     */
    fun close(){
        // The scope is cancelled before the logic is dropped. After this, launch calls in this
        // scope do not run their block, and their listeners are not called, since cancellation
        // does not reach a CoroutineExceptionHandler.
        scope.cancel()
        deleteWeldariaLogic()
    }


    /**
     * context, authenticationData and environment have no default and must be set before build.
     * The other fields start with the same defaults as the deprecated constructor.
     */
    class Builder {


        private var _authenticationData: AuthenticationData? = null

        private var _context: Context? = null

        private var _environment: Environments? =null

        private var _locale: Locale = Locale.getDefault()

        private var _uiPosition: UIPosition = UIPosition.DEFAULT

        private var _paymentText: PaymentText = PaymentText()

        private var _loadingUi: Boolean = true

        private var _networkConfiguration: NetworkConfiguration = NetworkConfiguration.DEFAULT

        private var _devApi: DevApi = DevApi(null, null)



        /**
         * Each setter returns this Builder for chaining. Calling a setter twice keeps the last
         * value.
         */
        fun context(context: Context) = apply { _context = context }
        fun authenticationData(authenticationData: AuthenticationData) = apply { _authenticationData = authenticationData }
        fun locale(locale: Locale) = apply { _locale = locale }
        fun environment(environments: Environments) = apply { _environment = environments }
        fun uiPosition(uiPosition: UIPosition) = apply { _uiPosition = uiPosition }
        fun paymentText(paymentText: PaymentText) = apply { _paymentText = paymentText }
        fun loadingUi(loadingUi: Boolean) = apply { _loadingUi = loadingUi }
        fun networkConfiguration(connectionSelection: NetworkConfiguration) = apply { _networkConfiguration = connectionSelection }
        fun internalDevApi(devApi: DevApi) = apply { }



        /**
         * A missing required field throws a plain Throwable, not an Exception, so a catch
         * (Exception) around build will not catch it.
         */
        fun build() = WeldaRia(
            context = _context ?: throw Throwable("_context can not be null"),
            authenticationData = _authenticationData ?: throw Throwable("_authenticationData can not be null"),
            environment = _environment ?: throw Throwable("_environment can not be null"),
            locale = _locale,
            uiPosition = _uiPosition,
            paymentText = _paymentText,
            loadingUi = _loadingUi,
            networkConfiguration = _networkConfiguration,
            devApi = DevApi(null, null)
        )


    }

    companion object{

        /**
         * This only clears the shared reference and calls nothing on the old instance. The next
         * access through the weldariaLogic getter builds a fresh one.
         */
        @Synchronized
        private fun deleteWeldariaLogic() {

            weldaRiaLogic = null

        }

        /**
         * One logic instance is shared by every WeldaRia object in the process. Whichever instance
         * creates it fixes the context, authentication, environment and UI settings until it is
         * dropped.
         */
        private var weldaRiaLogic: WeldaRiaLogic? = null

        @Synchronized
        private fun getWeldaRiaLogicOrCreate(
            context: Context,
            authenticationData: AuthenticationData,
            locale: Locale,
            environments: DataEnvironments,
            uiConfiguration: UIConfiguration,
            loadingUi: Boolean,
            networkConfiguration:NetworkConfiguration,
            devApi: DevApi,
        ): WeldaRiaLogic {

            // Copying the shared field into a local means the returned value is non-null even
            // though the field is a nullable var.
            var logic = weldaRiaLogic
            // A new WeldaRiaLogic is built only when none exists. While one exists, the arguments
            // passed here are ignored, so a second WeldaRia built with other settings still uses
            // the first one's logic.
            if (logic == null) {
                logic = WeldaRiaLogic(
                    context = context,
                    authenticationData = authenticationData,
                    locale = locale,
                    dataEnvironment = environments,
                    uiConfiguration = uiConfiguration,
                    loadingUi = loadingUi,
                    networkConfiguration = networkConfiguration,
                    devApi = devApi,
                )
                weldaRiaLogic = logic
            }
            return logic
        }

    }




}
