/*
 * Closed set of offline completion states passed to OfflinePaymentCallback; only CashSettlement
 * exists.
 */
package com.garlafen.payment.offlinePayment

internal sealed class OfflinePaymentState {
    object CashSettlement : OfflinePaymentState()
}
