/*
 * Acts as the success continuation of the login call in loginThenRefund, passing every refund
 * argument unchanged to base.refund; login failures never arrive here, because they go to
 * reportInvalidStatus or reportAuthenticationFailed.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.RefundListener
import java.util.UUID

/** Performs the refund once login has succeeded. */
internal suspend fun refundAfterLogin(
    base: WeldaRiaLogicBase,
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
    // No install or status check is made before this call; it runs after login's onSuccess
    // callback fires.
    base.refund(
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
        listener = listener,
    )
}
