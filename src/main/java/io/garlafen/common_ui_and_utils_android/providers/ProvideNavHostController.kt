/*
 * Creates one remembered NavHostController and exposes it to descendant composables through
 * LocalNavController.
 */
package io.garlafen.common_ui_and_utils_android.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

val LocalNavController =
    compositionLocalOf<NavHostController> { throw IllegalStateException("No NavController provided") }

@Composable
fun ProvideNavHostController(
    content: @Composable () -> Unit
) {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives them.
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavController provides navController) {
        content()
    }
}
