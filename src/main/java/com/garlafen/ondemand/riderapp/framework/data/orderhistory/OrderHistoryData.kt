/*
 * Serializable order history root holding a nullable list of per-date groups, each entry possibly
 * null.
 */
package com.garlafen.ondemand.riderapp.framework.data.orderhistory

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryData(
    var order_data: ArrayList<OrdersOfDate?>? = null
)
