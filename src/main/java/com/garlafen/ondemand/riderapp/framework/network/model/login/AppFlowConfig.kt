/*
 * Carries a customer id and a DeliveryProcess list; both default to null, so missing keys decode
 * as null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class AppFlowConfig(
    val customer_id: String? = null,

    val delivery_process_config: ArrayList<DeliveryProcess>? = null
)
