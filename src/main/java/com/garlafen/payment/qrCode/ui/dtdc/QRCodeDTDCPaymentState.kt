/*
 * Sealed ViewState set for a QR code payment screen, letting a when over it be exhaustive.
 */
package com.garlafen.payment.qrCode.ui.dtdc

import android.graphics.Bitmap
import io.garlafen.mobile_library_baseutils.common.base.ViewState

sealed class QRCodeDTDCPaymentState : ViewState {
    /**
     * Only this state carries data: the QR code bitmap.
     */
    data class SetQRCodeView(val bitmap: Bitmap) : QRCodeDTDCPaymentState()
    object CountDownStart : QRCodeDTDCPaymentState()
    object QRCodeStatusSuccess : QRCodeDTDCPaymentState()
}
