/*
 * Wraps one nullable reference_number string, so an instance may carry no number at all.
 */
package io.garlafen.mobileapp.db

data class GetReferenceNumbersById(
    val reference_number: String?
)
