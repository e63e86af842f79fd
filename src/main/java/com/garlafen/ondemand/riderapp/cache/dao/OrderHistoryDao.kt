/*
 * Stores a date's order history in the local database, one row per order, and reads the stored
 * rows back by date.
 */
package com.garlafen.ondemand.riderapp.cache.dao

import com.garlafen.ondemand.riderapp.framework.data.orderhistory.OrdersOfDate
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabaseQueries
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory

class OrderHistoryDao(
    private val dbQueries: AppDatabaseQueries
) {
    fun insertOrderHistory(
        order: OrdersOfDate
    ) {
        // When data is null, nothing is inserted.
        order.data?.forEach {
            // Missing text fields are stored as "-", and missing hub name and code as empty
            // strings. discount_amount is parsed from text, so a null or unparsable value such as
            // "abc" becomes 0.0. Payment mode and value come only from the first payment entry.
            dbQueries.insertOrderHistory(
                null,
                it.reference_number,
                order.date,
                it.orderTimeAsLong,
                it.order_number ?: "-",
                it.is_vip,
                it.rider_score ?: "-",
                it.customer_name ?: "-",
                it.location?.customerCompleteAddress ?: "-",
                it.discount_type ?: "-",
                (it.discount_amount ?: "").toDoubleOrNull() ?: 0.toDouble(),
                it.payment_details?.firstOrNull()?.mode ?: "-",
                it.payment_details?.
                firstOrNull()?.value?:0.toDouble(),
                it.cod_amount ?: 0.toDouble(),
                it.isCanceled(),
                it.event_details?.filterNotNull()?: emptyList(),
                it.hub_name ?:"",
                it.hub_code ?:""
            )
        }
    }

    fun getOrderByDate(string: String): List<OrderHistory> {
        return dbQueries.getOrdersByDate(string).executeAsList()
    }
}
