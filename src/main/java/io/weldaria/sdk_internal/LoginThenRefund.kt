package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.RefundListener
import java.util.UUID

/**
 * Logs in, then continues with the refund once a session is established; login
 * failures are reported to the listener.
 */
internal suspend fun loginThenRefund(
    base: WeldaRiaLogicBase,
    enableUiDismiss: Boolean,
    transactionId: UUID?,
    amount: Long,
    transactionUuid: String?,
    customerReferenceNumber: String?,
    enableReceiptUi: Boolean,
    enableEditableRefundAmountUi: Boolean,
    enableReversal: Boolean,
    finishTimeOut: Long,
    adminPin: String?,
    listener: RefundListener,
) {
    // The first login parameter is left at its default value.
    base.login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            refundAfterLogin(
                base = base,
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
        },
        onInvalidStatus = { list -> reportInvalidStatus(list, listener) },
        onError = { message -> reportAuthenticationFailed(message, listener) },
    )
}
