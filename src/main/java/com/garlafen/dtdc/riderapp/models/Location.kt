/*
 * Holds a contact's name, phones, address parts, pincode and coordinates as a Serializable value,
 * and reports whether the coordinates are usable.
 */
package com.garlafen.dtdc.riderapp.models

import java.io.Serializable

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
    var lng: Double? = 0.0
) : Serializable {
    fun isLocationValid(): Boolean {
        // Exactly 0.0 counts as unset, like null, and both coordinates default to 0.0, so an
        // instance built without lat and lng is invalid.
        if (this.lat == null || this.lat == 0.0) return false
        if (this.lng == null || this.lng == 0.0) return false

        return true
    }
}
