/*
 * Sealed set of navigation targets: the singleton objects carry no data, while Home is a data
 * class holding a RiderStatusState.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class NavigationItem {
    object LoginHistory : NavigationItem()
    object CODSettlement : NavigationItem()
    object OrderHistory : NavigationItem()
    object Logout : NavigationItem()
    object TransactionHistory : NavigationItem()
    object ForceRefresh: NavigationItem()
    data class Home(
        val riderStatusState: RiderStatusState
    ) : NavigationItem()
}
