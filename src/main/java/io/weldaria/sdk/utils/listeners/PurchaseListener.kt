/*
 * Callback for a purchase: TransactionData when approved, or a PurchaseFailure reason when it
 * fails.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.TransactionData

interface PurchaseListener {
    fun onPurchaseApproved(transactionData: TransactionData)
    fun onPurchaseFailed(purchaseFailure: PurchaseFailure)
}
