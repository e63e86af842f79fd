/*
 * Serializable discount settings; a missing key decodes to its default, which is null for every
 * field except discount, which becomes 0.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class DiscountDetails(
    val allow: Boolean? = null,
    val discount: Float? = 0F,
    val max_duration: Long? = null,
    val min_duration: Long? = null,
)
