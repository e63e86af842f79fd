/*
 * Describes one piece or order line for kotlinx.serialization; dimensions, weight and totals are
 * kept as unparsed nullable strings.
 */
package com.garlafen.ondemand.riderapp.framework.data

import kotlinx.serialization.Serializable

@Serializable
class PieceObject(
    var description: String? = null,
    var len: String? = null,
    var width: String? = null,
    var height: String? = null,
    var weight: String? = null,
    var delivered: Boolean = false,
    var pickup_completed: Boolean = false,
    val quantity: Int = 0,
    val menu_description: String? = null,
    val order_line_total: String? = null
)
