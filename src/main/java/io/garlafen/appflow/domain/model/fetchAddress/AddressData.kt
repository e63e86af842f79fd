/*
 * A serializable address record whose fields may all be null, with a method that renders the
 * present fields as a multi-line text block.
 */
package io.garlafen.appflow.domain.model.fetchAddress

import kotlinx.serialization.Serializable

@Serializable
data class AddressData(
    val pincode: String?,
    val cityName: String?,
    val stateName: String?,
    val name: String?,
    val addressLine1: String?,
    val clientId: String?,
    val addressLine2: String?,
    val phone: String?,
    val countryName: String?,
    val id: String?,
    val isChecked: Boolean?
) {
    fun getFormattedAddress(): String {
        val addressParts = mutableListOf<String>()
        // Null fields are skipped, so only name and phone give two lines; countryName, clientId,
        // id and isChecked are never included.
        name?.let { addressParts.add(it) }
        addressLine1?.let { addressParts.add(it) }
        addressLine2?.let { addressParts.add(it) }
        cityName?.let { addressParts.add(it) }
        stateName?.let { addressParts.add(it) }
        pincode?.let { addressParts.add(it) }
        phone?.let { addressParts.add(it) }

        // If every listed field is null, the result is an empty string.
        return addressParts.joinToString("\n")
    }
}
