/*
 * A rider is either checked out or checked in, and checked in carries a CheckedInStatus.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class RiderStatusState {
    object CheckedOut : RiderStatusState()
    data class CheckedIn(val checkedInStatus: CheckedInStatus) : RiderStatusState()
}
