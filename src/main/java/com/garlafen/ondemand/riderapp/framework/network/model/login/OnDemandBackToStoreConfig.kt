/*
 * Holds back-to-store check settings decoded by kotlinx.serialization; fields absent from the
 * input take false or 0L.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class OnDemandBackToStoreConfig(
    val enable_check: Boolean? = false,
    val display_warning: Boolean? = false,
    val distance_in_m: Long? = 0L
)
