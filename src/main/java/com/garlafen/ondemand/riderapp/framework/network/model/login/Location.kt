/*
 * Holds a serializable address and coordinate record, checks whether its coordinates are set, and
 * builds a one-line address from its non-blank parts.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    var phone: String? = null,
    var alternate_phone: String? = null,
    var address_line_1: String? = null,
    var address_line_2: String? = null,
    var street_number: String? = null,
    var address_line_3: String? = null,
    var address_line_4: String? = null,
    var name: String? = null,
    var pincode: String? = null,
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
) {
    /**
     * Zero counts as unset, since lat and lng default to 0.0, so lat 0.0 with lng 10.0 is
     * rejected.
     */
    fun isLocationValid(): Boolean = lat != null && lat != 0.0 && lng != null && lng != 0.0

    val customerCompleteAddress: String get() {
        val addressLines = listOf(street_number, address_line_1, address_line_2, address_line_3, address_line_4, pincode)
        // Null and blank parts are dropped, so street_number "12", address_line_1 "Main St" and a
        // blank pincode give "12, Main St".
        return addressLines.filterNot { it.isNullOrBlank() }.joinToString(", ")
    }
}
