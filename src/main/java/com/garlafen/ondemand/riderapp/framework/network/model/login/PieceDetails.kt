/*
 * Decoded line item: each field is a nullable string defaulting to null, and only quantity can be
 * reassigned.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PieceDetails(
    var quantity: String? = null,
    val menu_code: String? = null,
    val menu_description: String? = null,
    val order_line_total: String? = null,
)
