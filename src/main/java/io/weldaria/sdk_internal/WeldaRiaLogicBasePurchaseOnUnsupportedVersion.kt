/*
 * Reports a purchase failure listing UNSUPPORTED_SDK_VERSION, switching to Dispatchers.Main first
 * so the listener callback runs on the main thread; no purchase is attempted.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.PurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun purchaseOnUnsupportedVersion(listener: PurchaseListener) {
    withContext(Dispatchers.Main) {
        listener.onPurchaseFailed(
            PurchaseFailure.InvalidStatus(
                listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
            )
        )
    }
}
