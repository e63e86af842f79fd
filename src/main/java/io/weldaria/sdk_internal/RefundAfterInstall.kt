/*
 * Gates a refund on installation: when base.install() returns true, every argument is passed
 * unchanged to base.refund; otherwise the listener gets one InvalidStatus failure carrying
 * NOT_INSTALLED, and no refund is attempted.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.RefundListener
import java.util.UUID

/**
 * Proceeds with the refund only once installation has completed; otherwise reports
 * the not-installed status.
 */
internal suspend fun refundAfterInstall(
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
    // install() is evaluated before any refund work, so a false result means base.refund is never
    // reached.
    if (base.install()) {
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
    } else {
        // The failure list holds exactly one entry, so a listener sees NOT_INSTALLED on its own
        // rather than combined with other status errors.
        listener.onRefundFailed(RefundFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)))
    }
}
