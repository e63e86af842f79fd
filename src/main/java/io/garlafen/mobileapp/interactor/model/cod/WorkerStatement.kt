/*
 * Holds one serializable statement entry with nullable string fields defaulting to null, and
 * derives a Credit/Debit label from its flag.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
data class WorkerStatement(
    var txnId: String? = null,
    var rrn: String? = null,
    var txnDt: String? = null,
    var creditDebitFlag: String? = null,
    var txnType: String? = null,
    var amount: String? = null,
    var balance: String? = null,
    var reversedAmount: String? = null,
    var productType: String? = null,
    var remarks: String? = null,
) {

    /**
     * Falls to "-" when the flag is null or not exactly "C" or "D"; matching is case-sensitive, so
     * "c" also gives "-".
     */
    val transactionType: String
        get() = when {
            isCredit() -> "Credit"
            isDebit() -> "Debit"
            else -> "-"
        }

    fun isCredit() = creditDebitFlag == "C"

    fun isDebit() = creditDebitFlag == "D"
}
