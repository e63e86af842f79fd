package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.PurchaseListener

/**
 * Creates a response handler for purchase operations.
 * The handler passes each response bundle to [handlePurchaseResponse].
 *
 * @param onNotAuthenticated Suspendable function to be called when the user is not authenticated
 * @param onInstallRequired Suspendable function to be called when installation is required
 * @param listener Purchase listener to monitor transaction events
 * @return A function that processes bundle responses
 */
internal fun purchaseResponseHandler(
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: PurchaseListener
): suspend (Bundle) -> Unit = { response ->
    handlePurchaseResponse(response, onNotAuthenticated, onInstallRequired, listener)
}
