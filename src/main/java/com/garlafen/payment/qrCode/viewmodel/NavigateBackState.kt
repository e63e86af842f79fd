package com.garlafen.payment.qrCode.viewmodel

import io.garlafen.mobile_library_baseutils.common.base.ViewState

/**
 * What the back key finds when it checks the payment: a check running, no payment made yet, or a
 * payment already successful.
 */
sealed class NavigateBackState : ViewState {
    object checking : NavigateBackState()
    object newPayment : NavigateBackState()
    object paymentSuccess : NavigateBackState()
}
