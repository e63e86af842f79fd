/*
 * Lists the view states a QR payment screen moves through: set-up, QR bitmap display, created,
 * in-progress, failed and complete results, plus loader and cancel-button toggles.
 */
package com.garlafen.payment.qrCode.viewmodel

import android.graphics.Bitmap

import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest

import io.garlafen.mobile_library_baseutils.common.base.ViewState

sealed class PaymentState : ViewState {
    data class setUpView(val transactionRequest: TransactionRequest) : PaymentState()
    data class setQRCodeView(val qrCodeBitmap: Bitmap) : PaymentState()
    data class paymentCreated(val response: PaymentStatusResponse) : PaymentState()
    /**
     * doNotShowToast is a mutable, nullable field that defaults to true, so a holder can change it
     * after the state is built.
     */
    data class paymentInProgress(
        val response: PaymentStatusResponse,
        var doNotShowToast: Boolean? = true
    ) : PaymentState()

    data class paymentFailed(val response: PaymentStatusResponse) : PaymentState()
    data class paymentComplete(val response: PaymentStatusResponse) : PaymentState()
    data class loading(val isLoader: Boolean) : PaymentState()
    data class showCancelButton(val isHide: Boolean) : PaymentState()
    data class cancelButton(val isEnable: Boolean) : PaymentState()
}
