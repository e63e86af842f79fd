/*
 * Models a serializable contact-and-address record whose fields are all nullable. It adds
 * null-safe receiver checks for coordinates and for the required address parts. Its formatting
 * members build strings only from the parts that are present, with separators suited to display, a
 * map query, or a coordinate pair.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Returns false for a null receiver or when either lat or lng is null; empty strings still count
 * as present.
 */
fun Location?.hasLatLng(): Boolean {
    if (this == null)
        return false

    if (this.lat == null || this.lng == null)
        return false
    return true
}


/**
 * Requires addressLine1, city, state and pincode to be non-null and non-empty; the other lines and
 * the coordinates are not checked.
 */
fun Location?.hasAllLocationDetails(): Boolean {
    if (this == null)
        return false
    if (this.addressLine1.isNullOrEmpty() ||
        this.city.isNullOrEmpty() ||
        this.state.isNullOrEmpty() ||
        this.pincode.isNullOrEmpty()
    )
        return false

    return true
}

@Serializable
data class Location(
    val name: String? = null,
    val phone: String? = null,
    @SerialName("alternate_phone") val alternatePhone: String? = null,
    @SerialName("geocoded_address") val geocodedAddress: String? = null,
    @SerialName("address_line_1") val addressLine1: String? = null,
    @SerialName("address_line_2") val addressLine2: String? = null,
    @SerialName("address_line_3") val addressLine3: String? = null,
    @SerialName("address_line_4") val addressLine4: String? = null,
    @SerialName("street_number") val streetNumber: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val pincode: String? = null,
    val lat: String? = null,
    val lng: String? = null,
) {
    /**
     * toSet keeps first-seen order and drops duplicates, so phone "1" and alternatePhone "1" give
     * ["1"].
     */
    val phoneNumbers: List<String> get() = listOfNotNull(phone, alternatePhone).toSet().toList()

    /**
     * Only a null name is dropped; the address always follows on a new line.
     */
    fun displayText() = listOf(
        name,
        addressText()
    ).mapNotNull { it }.joinToString("\n").trimIndent()

    fun addressText(): String {
        val addressLine = listOf(
            streetNumber, addressLine1, addressLine2, addressLine3, addressLine4, city, state, country
        ).mapNotNull { it }.filter { it.isNotEmpty() }.joinToString(", ")
        // Example: addressLine1 "12 Main", city "Pune", pincode "411001" gives "12 Main, Pune -
        // 411001"; an empty part drops its separator.
        return listOf(addressLine, pincode).mapNotNull { it }.filter { it.isNotEmpty() }.joinToString(" - ").trimIndent()
    }

    val mapLocationString: String
        get() {
            var mapLocation = ""
        

            if (!addressLine1.isNullOrEmpty()) mapLocation += "$addressLine1 "
            if (!addressLine2.isNullOrEmpty()) mapLocation += "$addressLine2 "

            // Pincode is added last, and trim removes the trailing space left when it is absent.
            if (!pincode.isNullOrEmpty()) mapLocation += "$pincode"

            return mapLocation.trim()
        }


    /**
     * Null coordinates render as "null", so callers can check hasLatLng first.
     */
    val latLngString: String
        get() = "$lat,$lng"

}
