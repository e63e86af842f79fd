package io.garlafen.mobileapp.interactor.model

fun Location?.hasLatLng(): Boolean {
    if (this == null)
        return false

    if (this.lat == null || this.lng == null)
        return false
    return true
}


/**
 * Empty strings count as missing, the same as null, and a null receiver gives false.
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
