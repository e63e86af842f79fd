package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.listeners.PurchaseListener
import java.util.UUID

/// AUTH

internal suspend fun WeldaRiaLogicBase.purchaseOnNotAuthenticated(
    enableUiDismiss: Boolean,
    transactionUUID: UUID?, amount: Long,
    customerReferenceNumber: String?, enableReceiptUi: Boolean,
    enableReversal: Boolean, finishTimeOut: Long,
    listener: PurchaseListener
) {
    // The leading Long parameter of login keeps its default value
    login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            purchase(
                transactionUUID, amount, customerReferenceNumber,
                enableReceiptUi, enableReversal, enableUiDismiss, finishTimeOut, listener
            )
        },
        onInvalidStatus = {
            listener.onPurchaseFailed(
                PurchaseFailure.InvalidStatus(it)
            )
        },
        onError = {
            listener.onPurchaseFailed(
                PurchaseFailure.AuthenticationFailed(it)
            )
        }
    )
}
