/*
 * Serializable network record holding a nullable id, name, type, regex and three boolean flags.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional when decoding, so absent fields arrive as null.
 */
@Serializable
data class GenericIdName(
    val id: String? = null,
    val name: String? = null,
    val is_self: Boolean? = null,
    val value_regex: String? = null,
    val show_for_cod: Boolean? = null,
    val type: String? = null,
    val isChecked: Boolean? = null
)
