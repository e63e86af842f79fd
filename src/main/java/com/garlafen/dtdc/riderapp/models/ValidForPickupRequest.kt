/*
 * Wraps the reference number strings in a single mutable ArrayList.
 */
package com.garlafen.dtdc.riderapp.models

data class ValidForPickupRequest(
    val reference_number_array : ArrayList<String>
)
