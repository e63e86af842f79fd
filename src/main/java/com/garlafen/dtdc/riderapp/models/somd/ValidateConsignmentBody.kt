/*
 * Request body whose nullable reference number has no SerializedName mapping.
 */
package com.garlafen.dtdc.riderapp.models.somd

data class ValidateConsignmentBody(
    val referenceNumber: String? = null
)
