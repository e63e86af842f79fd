/*
 * Models four pickup screens as a closed set, so a when over them needs no else branch; each
 * screen carries a reference number that may be null.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class PickupProcessScreen {
    data class GoingForPickupScreen(
        val referenceNumber: String?,
    ) : PickupProcessScreen()

    data class ReachGateScreen(
        val referenceNumber: String?,
    ) : PickupProcessScreen()

    data class CompletePickupScreen(
        val referenceNumber: String?,
    ) : PickupProcessScreen()

    data class PickupCompletedScreen(
        val referenceNumber: String?,
    ) : PickupProcessScreen()
}
