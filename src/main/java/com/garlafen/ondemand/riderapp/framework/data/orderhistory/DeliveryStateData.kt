/*
 * Serializable delivery-state record whose type, URL and display name all default to null.
 */
package com.garlafen.ondemand.riderapp.framework.data.orderhistory

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryStateData (
    val type : String? = null,
    val url : String?  = null,
    val display_name : String?  = null
)
