package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * A child hub of the app settings' child_hub_list: a rider may check in and settle COD there.
 */
@Serializable
data class ChildHubModel(
    val code: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
