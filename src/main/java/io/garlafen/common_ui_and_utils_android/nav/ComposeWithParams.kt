/*
 * Registers navigation destinations that log a screen_nav event each time they enter composition.
 * composableWithParams can also take argument defaults from a slash-separated sample path matched
 * segment by segment against the route template. It then hands the rebuilt arguments to
 * composableWithAnalytics, which wraps composable.
 */
package io.garlafen.common_ui_and_utils_android.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import io.garlafen.common_ui_and_utils_android.analytics.rememberFirebaseAnalyticsLogger

/**
 * Arguments keep their own default if they have one, and otherwise get one from defaultParams when
 * a segment name matches.
 */
internal fun NavGraphBuilder.composableWithParams(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    defaultParams: String?,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // Example: route item/{id} with defaultParams item/5 gives item to item and id to 5.
    val parsedArguments = getArgument(route, defaultParams)

    val args = mutableListOf<NamedNavArgument>().apply {
        // When defaultParams does not match, args stays empty and the original arguments are
        // passed on unchanged.
        if(parsedArguments.isNotEmpty()) {
            arguments.forEach { arg ->
                add(navArgument(arg.name) {
                    type = arg.argument.type
                    nullable = arg.argument.isNullable
                    if (arg.argument.isDefaultValuePresent) {
                        defaultValue = arg.argument.defaultValue
                    } else if (parsedArguments.containsKey(arg.name)) {
                        // Defaults taken from defaultParams are parsed with the argument's type.
                        defaultValue = (parsedArguments[arg.name] as? String)?.let { arg.argument.type.parseValue(it) }
                    }
                })
            }
        }
    }
    composableWithAnalytics(
        route = route,
        arguments = args.takeIf { it.isNotEmpty() } ?: arguments,
        deepLinks = deepLinks,
    ){
        content(it)
    }
}

internal fun NavGraphBuilder.composableWithAnalytics (
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
){
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
    ){
        val logger = rememberFirebaseAnalyticsLogger()
        LaunchedEffect(it) {
            with(logger){
                // This runs once each time this destination enters composition and logs the route
                // template, not the filled-in values.
                logScreenNav(route, bundleOf("arguments" to arguments.toString(), "deepLinks" to deepLinks.toString()))
            }
        }
        content(it)
    }
}

/**
 * Returns an empty map when argumentList is null or its segment count differs from route, and
 * literal segments become keys as well.
 */
private fun getArgument(route: String, argumentList: String?): Map<String, Any?> {
    val pathNodes = route.split("/")

    val datapathNodes = argumentList?.split("/")

    if (datapathNodes.isNullOrEmpty() || pathNodes.size != datapathNodes.size){
        return emptyMap()
    }

    val params = mutableMapOf<String, String>()

    // Segments are paired by position, so the sample path must follow the route's segment order.
    pathNodes.forEachIndexed { index, s ->
        val key = if(s.startsWith("{") && s.endsWith("}")) s.substring(1, s.length -1) else s
        params[key] = datapathNodes[index]
    }

    return params
}
