/*
 * Serializable invoice record whose string fields are nullable and default to empty. isDataValid
 * rejects the record if any field is null or blank. The display helpers format the numeric date
 * strings as one range and pass the amount through withCurrency.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import com.garlafen.finance.interactors.helpers.withCurrency
import com.garlafen.ondemand.core.framework.datetime.DateTime
import kotlinx.serialization.Serializable

@Serializable
data class Invoice(
    val invoiceId: String? = "",
    val fromDate: String? = "",
    val toDate: String? = "",
    val status: String? = "",
    val amount: String? = ""
) {
    fun isDataValid() =
        !invoiceId.isNullOrBlank() &&
            !amount.isNullOrBlank() &&
            !fromDate.isNullOrBlank() &&
            !toDate.isNullOrBlank() &&
            !status.isNullOrBlank()

    fun toDisplayDate(): String {
        // If either bound is null or not a whole number, the method returns an empty string, so a
        // half range is never shown.
        val fromDateLong = fromDate?.toLongOrNull() ?: return ""
        val toDateLong = toDate?.toLongOrNull() ?: return ""

        val from = DateTime.format(
            fromDateLong,
            "dd MMM yyyy"
        )

        val to = DateTime.format(
            toDateLong,
            "dd MMM yyyy"
        )

        return "$from - $to"
    }

    fun toDisplayAmount(): String {
        return amount.withCurrency()
    }
}
