/*
 * Closed set of payment modes as singleton objects, so a when expression can cover them
 * exhaustively.
 */
package io.garlafen.appflow_android.steps.payment

sealed class PaymentModeType {
    object CHEQUE : PaymentModeType()
    object ONLINE : PaymentModeType()
    object Cash : PaymentModeType()
    object DD : PaymentModeType()
    object NEFT : PaymentModeType()
    object UPI : PaymentModeType()
}
