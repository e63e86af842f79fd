/*
 * Installs first and, only when install reports true, continues into purchase with every argument
 * passed through unchanged; a false result ends the flow with a failure on the listener instead.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.PurchaseListener
import java.util.UUID

internal suspend fun WeldaRiaLogicBase.purchaseOnInstallRequired(
    transactionUUID: UUID?,
    amount: Long,
    customerReferenceNumber: String?,
    enableReceiptUi: Boolean,
    enableReversal: Boolean,
    enableUiDismiss: Boolean,
    finishTimeOut: Long,
    listener: PurchaseListener
) {
    if (install()) {
        purchase(
            transactionUUID, amount, customerReferenceNumber,
            enableReceiptUi, enableReversal, enableUiDismiss, finishTimeOut,
            listener
        )
    }
    // Install failed
    else {
        // No retry happens here: the failure names NOT_INSTALLED as its single status error.
        listener.onPurchaseFailed(
            PurchaseFailure.InvalidStatus(
                listOf(StatusCheckError.NOT_INSTALLED)
            )
        )
    }
}
