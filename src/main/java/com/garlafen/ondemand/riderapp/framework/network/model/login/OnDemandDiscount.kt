/*
 * Holds two nullable DiscountDetails values, tsg and late, decoded by kotlinx.serialization
 * without defaults.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable

data class OnDemandDiscount(
    val tsg: DiscountDetails?,
    val late: DiscountDetails?
)
