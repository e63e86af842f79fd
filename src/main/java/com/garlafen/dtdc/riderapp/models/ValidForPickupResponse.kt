/*
 * Holds a single valid flag, the only field of this response.
 */
package com.garlafen.dtdc.riderapp.models

data class ValidForPickupResponse(
    val valid : Boolean
)
