/*
 * Small top-level helpers for the finance screens: serialising finance rows to JSON, prefixing
 * amounts with the stored currency symbol, and building a fixed sample payout. The helpers share
 * no state, and withCurrency reads local storage on each call.
 */
package com.garlafen.finance.interactors.helpers

import com.garlafen.finance.models.network.FinanceData
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.core.framework.localstorage.LocalStoreImpl
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Encodes the list as a JSON array with kotlinx.serialization; an empty list gives "[]".
 */
fun getEncodedString(list: List<FinanceData>): String {
    return Json.encodeToString(ListSerializer(FinanceData.serializer()), list)
}

/**
 * A null receiver gives an empty string rather than a bare symbol; otherwise symbol and value are
 * joined by one space, so "120" becomes "<symbol> 120".
 */
fun String?.withCurrency(): String {
    return this?.let {
        // A new store is created per call, so the symbol is looked up afresh each time, with the
        // escaped default passed in as the fallback.
        val localStore = LocalStoreImpl()
        val currency: String =
            localStore.getValue("SHARED_PREF_CURRENY_SYMBOL", "\u20b9")
        "$currency $it"
    } ?: kotlin.run {
        ""
    }
}

/**
 * All amounts and dates are fixed strings; totalAmount "3" is set directly, not summed from the
 * three "0.15" moments.
 */
fun getMockResponse(): PayoutData {
    return PayoutData(
        payoutType = "daily",
        startDate = "2022-09-01",
        endDate = "2022-09-01",
        totalAmount = "3",
        breakDown = listOf(),
        moments = listOf(
            PayoutData(
                payoutType = "orderlevel",
                startDate = "2022-09-01",
                endDate = "2022-09-01",
                totalAmount = "0.15",
                label = "A1"
            ), PayoutData(
                payoutType = "orderlevel",
                startDate = "2022-09-01",
                endDate = "2022-09-01",
                totalAmount = "0.15",
                label = "A2"
            ), PayoutData(
                payoutType = "orderlevel",
                startDate = "2022-09-01",
                endDate = "2022-09-01",
                totalAmount = "0.15",
                label = "A3"
            )
        )
    )
}
