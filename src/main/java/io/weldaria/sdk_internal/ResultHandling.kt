package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.data.models.ReconciliationList
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.data.models.Session
import io.weldaria.sdk.data.models.TransactionBannerList
import io.weldaria.sdk.data.models.TransactionReceipt
import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.enums.TransactionData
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
import io.weldaria.sdk_internal.hiddenApp.HealthCheckTypes
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Converts an [IntArray] of health check codes into a list of [StatusCheckError].
 *
 * This extension function maps integer identifiers to corresponding [HealthCheckTypes],
 * and then to user-facing [StatusCheckError] values, skipping [HealthCheckTypes.None].
 *
 * @return A non-empty list of [StatusCheckError], or null if there are no errors.
 */
fun IntArray.getHealthCheckErrors(): List<StatusCheckError>? {
    // Order and duplicates from the input array are kept. Only None entries are dropped.
    val errors = mutableListOf<StatusCheckError>()
    for (e in this.toList()) {
        // Every HealthCheckTypes value is matched with no else branch. A new enum entry will not
        // compile until it is mapped here.
        val item = when (HealthCheckTypes.valueOf(e)) {
            HealthCheckTypes.None -> null
            HealthCheckTypes.BaseLineFailed -> StatusCheckError.UNSUPPORTED_DEVICE
            HealthCheckTypes.AppUpdateRequired -> StatusCheckError.UPDATED_REQUIRED
            HealthCheckTypes.TerminalUpdating -> StatusCheckError.TERMINAL_UPDATING
            HealthCheckTypes.TerminalReconciling -> StatusCheckError.TERMINAL_RECONCILING
            HealthCheckTypes.NfcDisable -> StatusCheckError.NFC_DISABLED
            HealthCheckTypes.NfcNotFound -> StatusCheckError.NFC_NOT_FOUND
            HealthCheckTypes.LocationMissing -> StatusCheckError.LOCATION_MISSING
            HealthCheckTypes.NoConnectivity -> StatusCheckError.CONNECTIVITY_UNAVAILABLE
            HealthCheckTypes.NotSecure -> StatusCheckError.NOT_SECURE
            HealthCheckTypes.DeveloperModeOn -> StatusCheckError.DEV_MODE_ON
            HealthCheckTypes.LocationPermissionMissing -> StatusCheckError.LOCATION_PERMISSION_MISSING
            HealthCheckTypes.VpnDetected -> StatusCheckError.VPN_DETECTED
            HealthCheckTypes.OperationNotSupported -> StatusCheckError.OPERATION_NOT_SUPPORTED
        }
        if (item != null)
            errors.add(item)
    }
    // An array holding only None codes, or an empty array, gives null. Callers treat null as "no
    // health check errors".
    return if (errors.isNotEmpty()) errors else null
}

/**
 * Extracts a list of decoded transaction receipt data objects from the bundle.
 *
 * The "receiptJson" key holds a URL-encoded JSON string representing a list of receipt objects,
 * which are decoded via kotlinx serialization.
 *
 * @return List of [TransactionReceipt], or null if deserialization fails.
 */
fun Bundle.getTransactionReceiptsData(): List<TransactionReceipt>? {
    return try {
        // An absent or null key becomes empty text, which is not valid JSON. Decoding then throws
        // and the result is null. URLDecoder turns '+' into a space, so the sender must URL-encode
        // the JSON or spaces will appear in its values.
        val receiptJson = URLDecoder.decode(getString("receiptJson", "") ?: "", StandardCharsets.UTF_8.name())
        Json.decodeFromString(Json.serializersModule.serializer(typeOf<List<TransactionReceipt>>()), receiptJson) as List<TransactionReceipt>
    } catch (ex: Throwable) {
        null
    }
}

/**
 * Extracts session data from the bundle (usually a single object, not a list).
 *
 * Reads and decodes the "receiptJson" key as a [Session] object.
 *
 * @return Decoded [Session] or null if decoding fails.
 */
fun Bundle.getSessionData(): Session? {
    return try {
        // The same "receiptJson" key is read here as a single Session. handleSessionResponse uses
        // isTransactionObject to pick which of the two shapes to decode.
        val receiptJson = URLDecoder.decode(getString("receiptJson", "") ?: "", StandardCharsets.UTF_8.name())
        Json.decodeFromString(Json.serializersModule.serializer(typeOf<Session>()), receiptJson) as Session
    } catch (ex: Throwable) {
        null
    }
}

/**
 * Handles a login response bundle.
 *
 * Parses the bundle for login success, failure, or plugin update required,
 * and triggers corresponding callbacks.
 *
 * @param onSuccess Called if login was successful, with loginSessionUuid.
 * @param onInvalidStatus Called if there are health-check errors.
 * @param onError Called otherwise, with the server message.
 * @param onPluginUpdateRequired Called if plugin update is required.
 */
internal suspend fun handleLoginResponse(
    bundle: Bundle,
    onSuccess: suspend (loginSessionUuid: String) -> Unit,
    onInvalidStatus: suspend (errors: List<StatusCheckError>) -> Unit,
    onError: suspend (serverMessage: String) -> Unit,
    onPluginUpdateRequired: suspend () -> Unit
) = withContext(Dispatchers.Main) {
    val isSucceed = bundle.getBoolean("isLoginSucceed", false)
    val sessionUuid = bundle.getString("loginSessionUuid", null)

    // Success is checked first, so health check errors that come with a successful login are
    // ignored.
    if (isSucceed) {
        onSuccess(sessionUuid)
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (errors != null) {
        // An update requirement takes precedence over the other errors, which are then not
        // reported.
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else onInvalidStatus(errors)
        return@withContext
    }

    // With no health check errors and no message, onError still fires, with an empty string.
    val errorMsg = bundle.getString("serverMessage", "") ?: ""
    onError(errorMsg)
}

/**
 * Handles a purchase transaction response.
 *
 * Decodes the transaction result and triggers the appropriate [PurchaseListener] callback.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [PurchaseListener] for outcome reporting.
 */
internal suspend fun handlePurchaseResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: PurchaseListener
) = withContext(Dispatchers.Main) {

    val isSucceed = bundle.getBoolean("isSucceed", false)
    val receipts = bundle.getTransactionReceiptsData()
    // When this flag is absent it defaults to true, so a reply without it is treated as a new
    // transaction and not a repeated one.
    val isNewTransaction = bundle.getBoolean("isNewTransaction", true)
    val isCancelledWithReverse = bundle.getBoolean("isCancelledWithReverse", false)
    val data = TransactionData(receipts, isNewTransaction)

    // A reversed cancellation is checked before isSucceed, so a bundle with both flags set is
    // still reported as a failure, and the receipts are dropped.
    if (isCancelledWithReverse) {
        listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
        return@withContext
    }

    if (isSucceed) {
        listener.onPurchaseApproved(data)
        return@withContext
    }

    // If there was no success but receipts decoded, the host declined the payment. Those receipts
    // go back in the decline, which is why data is built before any check.
    if (!receipts.isNullOrEmpty()) {
        listener.onPurchaseFailed(PurchaseFailure.PurchaseDeclined(data))
        return@withContext
    }

    if (bundle.getBoolean("invalidArgs", false)) {
        listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onPurchaseFailed(PurchaseFailure.PurchaseRejected(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    // UPDATED_REQUIRED outranks every other health check error. Once it is present, the listener
    // never sees InvalidStatus, even if other errors came with it.
    if (errors?.contains(StatusCheckError.UPDATED_REQUIRED) == true) {
        onPluginUpdateRequired()
        return@withContext
    }

    // getHealthCheckErrors returns null or a non-empty list. That makes this test the same as a
    // null check.
    if (!errors.isNullOrEmpty()) {
        listener.onPurchaseFailed(PurchaseFailure.InvalidStatus(errors))
        return@withContext
    }

    listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
}

/**
 * Handles a refund transaction response.
 *
 * Decodes the refund result and triggers the appropriate [RefundListener] callback.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [RefundListener] for outcome reporting.
 */
internal suspend fun handleRefundResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: RefundListener
) = withContext(Dispatchers.Main) {

    val isSucceed = bundle.getBoolean("isSucceed", false)
    val receipts = bundle.getTransactionReceiptsData()
    // A refund has no new-or-repeated flag, so null is passed where purchase passes
    // isNewTransaction.
    val data = TransactionData(receipts, null)

    if (isSucceed) {
        listener.onRefundApproved(data)
        return@withContext
    }

    if (!receipts.isNullOrEmpty()) {
        listener.onRefundFailed(RefundFailure.RefundDeclined(data))
        return@withContext
    }

    // An admin PIN failure is checked before invalidArgs and serverMessage, so it wins when more
    // than one is set.
    if (bundle.getBoolean("invalidAdminPin", false)) {
        listener.onRefundFailed(RefundFailure.InvalidAdminPin)
        return@withContext
    }

    if (bundle.getBoolean("invalidArgs", false)) {
        listener.onRefundFailed(RefundFailure.GeneralFailure)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onRefundFailed(RefundFailure.RefundRejected(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else listener.onRefundFailed(RefundFailure.InvalidStatus(errors))
        return@withContext
    }

    listener.onRefundFailed(RefundFailure.GeneralFailure)
}

/**
 * Handles a reconciliation response.
 *
 * Decodes the reconciliation result and triggers [ReconcileListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [ReconcileListener] for outcome reporting.
 */
internal suspend fun handleReconcileResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: ReconcileListener
) = withContext(Dispatchers.Main) {

    val isSucceed = bundle.getBoolean("isSucceed", false)

    // The receipt is decoded only on success. A missing or undecodable receipt still counts as
    // finished, with null.
    if (isSucceed) {
        fun getReceipt(): ReconciliationReceipt? {
            return try {
                val receiptJson = URLDecoder.decode(bundle.getString("receiptJson") ?: "", StandardCharsets.UTF_8.name())
                // The type is nullable, so a JSON null literal decodes to null instead of failing.
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<ReconciliationReceipt?>()), receiptJson) as ReconciliationReceipt?
            } catch (ex: Throwable) {
                null
            }
        }
        listener.onReconcileFinished(getReceipt())
        return@withContext
    }

    // Unlike purchase and refund, no receipts are inspected on failure. The checks go straight to
    // PIN, message, auth, then health.
    if (bundle.getBoolean("invalidAdminPin", false)) {
        listener.onReconcileFailed(ReconcileFailure.InvalidAdminPin)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onReconcileFailed(ReconcileFailure.FailureMessage(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else {
            listener.onReconcileFailed(ReconcileFailure.InvalidStatus(errors))
        }
        return@withContext
    }

    listener.onReconcileFailed(ReconcileFailure.GeneralFailure)
}

/**
 * Handles a get reconciliation response.
 *
 * Decodes the reconciliation and triggers [GetReconcileListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [GetReconcileListener] for outcome reporting.
 */
internal suspend fun handleGetReconcileResponse(
    listener:GetReconcileListener,
    bundle:Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit
) = withContext(Dispatchers.Main) {
    val isSucceed = bundle.getBoolean("isSucceed", false)

    // Success with an undecodable receipt calls onSuccess(null), not onFailure.
    if (isSucceed) {
        fun getReceipt(): ReconciliationReceipt? {
            return try {
                val receiptJson = URLDecoder.decode(bundle.getString("receiptJson") ?: "", StandardCharsets.UTF_8.name())
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<ReconciliationReceipt?>()), receiptJson) as ReconciliationReceipt?
            } catch (ex: Throwable) {
                null
            }
        }
        listener.onSuccess(getReceipt())
        return@withContext
    }

    // A blank server message is skipped, so whitespace-only text falls through to the auth and
    // health checks.
    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onFailure(GetDataFailure.FailureMessage(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else {
            listener.onFailure(GetDataFailure.InvalidStatus(errors))
        }
        return@withContext
    }

    listener.onFailure(GetDataFailure.GeneralFailure)

}


/**
 * Handles a get transaction by UUID response.
 *
 * Decodes the transaction response data and triggers [GetTransactionListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [GetTransactionListener] for outcome reporting.
 */
internal suspend fun handleGetTransactionByUuidResponse(
    listener:GetTransactionListener,
    bundle:Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit
) = withContext(Dispatchers.Main) {
    val isSucceed = bundle.getBoolean("isSucceed", false)

    if (isSucceed) {
        fun getReceipt(): List<TransactionReceipt>? {
            return try {
                val receiptJson = URLDecoder.decode(bundle.getString("receiptJson") ?: "", StandardCharsets.UTF_8.name())
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<List<TransactionReceipt>?>()), receiptJson) as List<TransactionReceipt>?
            } catch (ex: Throwable) {
                null
            }
        }
        // The new-or-repeated flag is not reported for lookups, so it is null.
        val pendingRes = TransactionData(getReceipt(), null)
        listener.onSuccess(pendingRes)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onFailure(GetDataFailure.FailureMessage(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else {
            listener.onFailure(GetDataFailure.InvalidStatus(errors))
        }
        return@withContext
    }

    listener.onFailure(GetDataFailure.GeneralFailure)

}
/**
 * Handles a get reconciliation list response.
 *
 * Decodes the reconciliation list and triggers [GetReconciliationPageListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [GetReconciliationPageListener] for outcome reporting.
 */
internal suspend fun handleGetReconciliationListPageResponse(
    listener:GetReconciliationPageListener,
    bundle:Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit
) = withContext(Dispatchers.Main) {
    val isSucceed = bundle.getBoolean("isSucceed", false)

    if (isSucceed) {
        fun getReceipt(): ReconciliationList? {
            return try {
                // This list comes from its own key, reconciliationPageResultJson, not receiptJson.
                val json = URLDecoder.decode(bundle.getString("reconciliationPageResultJson") ?: "", StandardCharsets.UTF_8.name())
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<ReconciliationList?>()), json) as  ReconciliationList?
            } catch (ex: Throwable) {
                null
            }
        }
        val returnedValue = getReceipt()
        // print writes to standard output and runs on every successful page.
        print("got from PP : $returnedValue")
        listener.onSuccess(returnedValue)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onFailure(GetDataFailure.FailureMessage(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else {
            listener.onFailure(GetDataFailure.InvalidStatus(errors))
        }
        return@withContext
    }

    listener.onFailure(GetDataFailure.GeneralFailure)

}


/**
 * Handles a get transaction list response.
 *
 * Decodes the transaction list and triggers [GetTransactionPageListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [GetTransactionPageListener] for outcome reporting.
 */
internal suspend fun handleTransactionListPageResponse(
    listener:GetTransactionPageListener,
    bundle:Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit

) = withContext(Dispatchers.Main) {
    val isSucceed = bundle.getBoolean("isSucceed", false)

    if (isSucceed) {
        fun getReceipt(): TransactionBannerList? {
            return try {
                // This page comes from its own key, transactionPageResultJson.
                val json = URLDecoder.decode(bundle.getString("transactionPageResultJson") ?: "", StandardCharsets.UTF_8.name())
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<TransactionBannerList?>()), json) as TransactionBannerList?
            } catch (ex: Throwable) {
                null
            }
        }
        val returnedValue = getReceipt()
        print("got from PP : $returnedValue")
        listener.onSuccess(returnedValue)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onFailure(GetDataFailure.FailureMessage(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else {
            listener.onFailure(GetDataFailure.InvalidStatus(errors))
        }
        return@withContext
    }

    listener.onFailure(GetDataFailure.GeneralFailure)

}

/**
 * Handles a reverse (reversal) transaction response.
 *
 * Decodes the reversal result and triggers [ReversalListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [ReversalListener] for outcome reporting.
 */
internal suspend fun handleReverseResponse(
    bundle:Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: ReversalListener
) = withContext(Dispatchers.Main) {
    val isSucceed = bundle.getBoolean("isSucceed", false)

    if (isSucceed) {
        // Reversal receipts are decoded only on success. A failed reversal never carries receipts,
        // unlike a declined purchase or refund.
        fun getReceipt(): List<TransactionReceipt>? {
            return try {
                val receiptJson = URLDecoder.decode(bundle.getString("receiptJson") ?: "", StandardCharsets.UTF_8.name())
                Json.decodeFromString(Json.serializersModule.serializer(typeOf<List<TransactionReceipt>?>()), receiptJson) as List<TransactionReceipt>?
            } catch (ex: Throwable) {
                null
            }
        }
        listener.onReversalFinished(TransactionData(getReceipt(), null))
        return@withContext
    }

    // invalidArgs is reported as a general failure before any server message is looked at.
    if (bundle.getBoolean("invalidArgs", false)) {
        listener.onReversalFailed(ReversalFailure.GeneralFailure)
        return@withContext
    }

    val serverMessage = bundle.getString("serverMessage", null)
    if (!serverMessage.isNullOrBlank()) {
        listener.onReversalFailed(ReversalFailure.FailureMessage(serverMessage))
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        // An update requirement takes precedence over the other health errors, as in the other
        // handlers.
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED)) onPluginUpdateRequired()
        else listener.onReversalFailed(ReversalFailure.InvalidStatus(errors))
        return@withContext
    }

    listener.onReversalFailed(ReversalFailure.GeneralFailure)
}

/**
 * Handles a logout response.
 *
 * Checks logout success or already logged out status and triggers [LogoutListener] callbacks.
 *
 * @param onSuccess Called if logout was successful.
 * @param bundle The response [Bundle].
 * @param listener [LogoutListener] for outcome reporting.
 */
internal suspend fun handleLogoutResponse(
    onSuccess: suspend () -> Unit,
    bundle:Bundle,
    listener: LogoutListener
) = withContext(Dispatchers.Main) {
    val isLogoutCompleted = bundle.getBoolean("isLoggedOutSucceed", false)
    val notLoggedIn = bundle.getBoolean("notLoggedIn", false)

    when {
        // notLoggedIn matters only when logout did not complete. If both flags are true, the
        // logout counts as a success.
        !isLogoutCompleted -> {
            if (notLoggedIn)
                listener.onLogoutFailed(LogoutFailure.AlreadyLoggedOut)
            else listener.onLogoutFailed(LogoutFailure.GeneralFailure)
        }
        else -> {
            // The caller's onSuccess runs before the listener, so local state is already changed
            // when onLogoutCompleted fires.
            onSuccess()
            listener.onLogoutCompleted()
        }
    }
}

/**
 * Handles a session response.
 *
 * Checks session status (open, closed, not authenticated) and triggers [SessionListener] callbacks.
 *
 * @param onNotAuthenticated Called if user is not authenticated.
 * @param onPluginUpdateRequired Called if plugin update is required.
 * @param listener [SessionListener] for outcome reporting.
 */
internal suspend fun handleSessionResponse(
    bundle:Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: SessionListener
) = withContext(Dispatchers.Main) {
    // No default is given, so an absent key reads as false and the bundle is treated as a Session
    // reply.
    val isTransaction = bundle.getBoolean("isTransactionObject")

    // An open session carries transaction receipts, decoded as a list from receiptJson.
    if (isTransaction) {
        val receipts = bundle.getTransactionReceiptsData()
        val transactionData = TransactionData(receipts, null)
        listener.onSessionOpen(transactionData)
        return@withContext
    }

    val status = bundle.getString("status", null)
    // The Session is decoded before the status is checked. Whether or not decoding fails, it is
    // passed to onSessionClosed, so null reaches the listener on failure.
    val transaction = bundle.getSessionData()

    // The match is exact and case-sensitive. Any other status, or none, falls through to the auth
    // and health checks and then to GeneralFailure.
    if (status == "closed") {
        listener.onSessionClosed(transaction)
        return@withContext
    }

    if (bundle.getBoolean("notAuth", false)) {
        onNotAuthenticated()
        return@withContext
    }

    val errors = bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()
    if (!errors.isNullOrEmpty()) {
        if (errors.contains(StatusCheckError.UPDATED_REQUIRED))
            onPluginUpdateRequired()
        else
            listener.onSessionFailed(SessionFailure.InvalidStatus(errors))
        return@withContext
    }

    // No path here reports an open session from a Session object. Only the transaction branch
    // above calls onSessionOpen.
    listener.onSessionFailed(SessionFailure.GeneralFailure)
}

/**
 * Decodes the URL-encoded JSON stored under [key] as [T], or returns null if decoding fails.
 */
inline fun <reified T> getDecodedDataFromBundle(bundle: Bundle, key: String): T? {
    return try {
        // An absent key becomes empty text, which fails to decode, so the function returns null.
        val json = URLDecoder.decode(bundle.getString(key) ?: "", StandardCharsets.UTF_8.name())
        Json.decodeFromString(Json.serializersModule.serializer<T>(), json)
    } catch (ex: Throwable) {
        null
    }
}
