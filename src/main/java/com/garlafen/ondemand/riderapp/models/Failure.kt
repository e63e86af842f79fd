/*
 * Describes a failure for kotlinx.serialization; two properties use snake_case serial names.
 */
package com.garlafen.ondemand.riderapp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so missing keys decode without error.
 */
@Serializable
data class Failure(
    val message: String? = null,
    val reason: String? = null,
    val errorStack: String? = null,
    @SerialName("reference_number")
    val referenceNumber: String? = null,
    @SerialName("row_num")
    val rowNum: Long? = null
)
