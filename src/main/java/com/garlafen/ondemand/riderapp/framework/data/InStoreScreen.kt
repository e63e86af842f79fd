/*
 * Sealed set of in-store screens; both list-carrying screens default their reference numbers to
 * null when none are passed.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class InStoreScreen {
    object WaitingForOrder : InStoreScreen()
    data class StartBike(
        val orderReferenceNumbers: List<String>? = null,
    ) : InStoreScreen()

    data class PickupComplete(
        val orderReferenceNumbers: List<String>? = null,
    ) : InStoreScreen()
}
