/*
 * Groups Consignment entries under a required date string; when data is absent, it decodes to
 * null.
 */
package com.garlafen.ondemand.riderapp.framework.data.orderhistory

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class OrdersOfDate(val date: String, val data: ArrayList<Consignment>? = null)
