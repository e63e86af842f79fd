/*
 * Sealed set of sub-states that RiderStatusState.CheckedIn holds.
 */
package io.garlafen.mobileapp.framework.data

sealed class CheckedInStatus {
    object OnBreak : CheckedInStatus()
    object WaitingForSlot : CheckedInStatus()
    /**
     * Omitting the list leaves it null.
     */
    data class ReturningToStore(val orderReferenceNumber: List<String>? = null) :
        CheckedInStatus()
}
