/*
 * Builds the finance module's navigation graph around one remembered NavController, starting at
 * the finance screen. The payout and order routes take optional query arguments, each with a
 * default, so a route opened without them still resolves and the screen gets -1 or an empty
 * string. Back from the payout screen pops the stack and falls back to onBack when there is
 * nothing to pop.
 */
package io.garlafen.mobile_library_finance_module.android.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.garlafen.finance.models.navigation.Screen
import io.garlafen.mobile_library_finance_module.android.ui.finance.FinanceScreenUi
import io.garlafen.mobile_library_finance_module.android.ui.payout.OrderPayoutDetails
import io.garlafen.mobile_library_finance_module.android.ui.payout.PayoutScreenUi

/**
 * The finance module's screens: the finance tiles first, then payout by date and payout by order.
 * Screens that belong to the app (COD, transaction history, performance) go back to it through
 * navigateToOnDemandScreen; onBack leaves the module.
 */
@Composable
fun Navigation(navigateToOnDemandScreen: (String) -> Unit, onBack: () -> Unit) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Screen.FinanceScreen.route) {
        composable(Screen.FinanceScreen.route) {
            FinanceScreenUi(navController = navController, navigateToOnDemandScreen = navigateToOnDemandScreen, onBackPressed = onBack)
        }
        // Example: the route plus "?week=2" gives week 2, while year, month and day fall back to
        // -1 and type to an empty string.
        composable(
            Screen.PayoutScreen.route + "?year={year}&month={month}&week={week}&day={day}&type={type}",
            arguments = listOf("year", "month", "week", "day").map { navArgument(it) { type = NavType.IntType; defaultValue = -1 } } +
                navArgument("type") { type = NavType.StringType; defaultValue = "" }
        ) { entry ->
            val args = entry.arguments
            PayoutScreenUi(
                navHostController = navController,
                onBackPressed = { if (!navController.popBackStack()) onBack() },
                year = args?.getInt("year") ?: -1,
                month = args?.getInt("month") ?: -1,
                week = args?.getInt("week") ?: -1,
                day = args?.getInt("day") ?: -1,
                type = args?.getString("type") ?: ""
            )
        }
        composable(
            Screen.OrderLevelPayoutScreen.route + "?date={date}&referenceNumber={referenceNumber}",
            arguments = listOf("date", "referenceNumber").map { navArgument(it) { type = NavType.StringType; defaultValue = "" } }
        ) { entry ->
            OrderPayoutDetails(
                onBackPressed = { navController.popBackStack() },
                date = entry.arguments?.getString("date") ?: "",
                referenceNumber = entry.arguments?.getString("referenceNumber") ?: ""
            )
        }
    }
}
