/*
 * Navigation destinations as a closed set of singleton objects, each passing one of the
 * companion's route constants to the shared route property.
 */
package com.garlafen.finance.models.navigation

sealed class Screen(val route: String) {
    object PayoutScreen: Screen(SCREEN_PAYOUT)
    object OrderLevelPayoutScreen: Screen(SCREEN_ORDER_LEVEL_PAYOUT)
    object FinanceScreen: Screen(SCREEN_FINANCE)

    companion object {
        /**
         * Compile-time string constants, usable as routes without referencing a Screen object.
         */
        const val SCREEN: String = "screen"

        const val SCREEN_FINANCE: String = "finance"
        const val SCREEN_COD_SETTLEMENT: String = "cod"
        const val SCREEN_PERFORMANCE: String = "performance"
        const val SCREEN_PAYOUT: String = "earnings_incentives"
        const val SCREEN_TRANSACTION_HISTORY: String = "transactional_history"
        const val SCREEN_ORDER_LEVEL_PAYOUT: String = "order_level"

    }
}
