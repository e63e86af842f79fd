/*
 * Describes one parameter record that kotlinx.serialization encodes and decodes.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

/**
 * Defaults cover missing fields; nullability accepts explicit nulls.
 */
@Serializable
data class Parameter(
    val id : String? = "",
    val name : String? ="",
    val value : String? = "",
    val dataType : String? = "",
    val showOnApp : Boolean? = false
)
