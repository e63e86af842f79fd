/*
 * Either checked out, or checked in with a CheckedInStatus detail.
 */
package io.garlafen.mobileapp.framework.data

sealed class RiderStatusState {
    data class CheckedIn(val checkedInStatus: CheckedInStatus) : RiderStatusState()
    object CheckedOut : RiderStatusState()
}
