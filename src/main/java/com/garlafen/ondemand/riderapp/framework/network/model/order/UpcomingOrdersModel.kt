/*
 * Serializable payload of three nullable fields, each defaulted, so kotlinx.serialization still
 * decodes it when any key is absent.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.order

import com.garlafen.ondemand.riderapp.framework.network.model.login.Location

@kotlinx.serialization.Serializable
data class UpcomingOrdersModel(

    val etr: Double? = 0.0,
    val expected_returntohub_timestamp: Long? = 0,
    val hub_address: Location? = null,

    )
