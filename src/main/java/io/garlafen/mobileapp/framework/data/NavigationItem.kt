/*
 * Sealed set of singleton keys that serve as NavigationMenuItem ids; because each case is an
 * object, equality is identity, and a when over them can be exhaustive without an else branch.
 */
package io.garlafen.mobileapp.framework.data

sealed class NavigationItem {
    object Home: NavigationItem()
    object Profile : NavigationItem()
    object GoOnDuty : NavigationItem()
    object GoOffDuty: NavigationItem()
    object Summary : NavigationItem()
    object CODSettlement : NavigationItem()
    object HistoricalTransactions: NavigationItem()
    object Language: NavigationItem()
    object ForceRefresh: NavigationItem()
    object OrderHistory: NavigationItem()
    object LoginHistory: NavigationItem()
    object KMValue: NavigationItem()
    object TransactionLogs: NavigationItem()
    object Logout: NavigationItem()
}
