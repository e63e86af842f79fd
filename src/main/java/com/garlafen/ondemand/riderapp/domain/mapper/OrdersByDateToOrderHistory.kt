/*
 * Flattens one date's orders into OrderHistory rows, one per order, each stamped with that date. A
 * null receiver or an empty or null order list gives an empty list. Missing text fields become
 * "-", missing hub fields become "", and missing amounts become 0.0.
 */
package com.garlafen.ondemand.riderapp.domain.mapper

import com.garlafen.ondemand.riderapp.framework.data.orderhistory.OrdersOfDate
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory

fun OrdersOfDate?.mapToOrderHistoryList(): List<OrderHistory> {
    val data = this?.data
    // data is read into a local first so the null check lets the map below run on a non-null list.
    return if (this == null || data.isNullOrEmpty()) {
        emptyList()
    } else {
        // Every row gets 0 as its first argument. Only the first payment_details entry supplies
        // the mode and value. A discount_amount that does not parse as a number becomes 0.0, as
        // when it is absent.
        data.map { its ->
            OrderHistory(
                0,
                its.reference_number,
                this.date,
                its.orderTimeAsLong,
                its.order_number ?: "-",
                its.is_vip,
                its.rider_score ?: "-",
                its.customer_name ?: "-",
                its.location?.customerCompleteAddress ?: "-",
                its.discount_type ?: "-",
                its.discount_amount?.toDoubleOrNull() ?: 0.0,
                its.payment_details?.firstOrNull()?.mode ?: "-",
                its.payment_details?.firstOrNull()?.value ?: 0.0,
                its.cod_amount ?: 0.0,
                its.isCanceled(),
                its.event_details?.filterNotNull() ?: emptyList(),
                its.hub_name ?: "",
                its.hub_code ?: ""
            )
        }
    }
}
