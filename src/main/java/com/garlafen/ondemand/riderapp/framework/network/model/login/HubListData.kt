/*
 * Carries one hub's details from a serialized login network response, with every field optional.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Null defaults let keys missing from the input decode as null instead of failing.
 */
@Serializable
data class HubListData(
    val id: String? = null ,
    val name: String? = null,
    val code: String? = null,
    val hub_type: String? = null,
    val parent_hub_type: String? = null,
    val location_id: String? = null,
)
