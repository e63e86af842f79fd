/*
 * Navigation helpers that return without navigating when the current destination has no such
 * action, or when the action's target is not found in the enclosing graph. They also skip back
 * navigation for fragments that are no longer added.
 */
package io.weldaria.sdk_internal.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

internal fun NavController.navigateSafely(direction: NavDirections, fragment: Fragment? = null) {

    val action = currentDestination?.getAction(direction.actionId) ?: return

    val destinationId = action.destinationId.orZero()

    // The graph searched is the current destination itself if it is a graph, otherwise that
    // destination's parent.
    val currentNode = currentDestination as? NavGraph
        ?: currentDestination?.parent

    // A destination id of 0 is treated as no target, so the call returns without navigating.
    if (destinationId != 0 && currentNode?.findNode(destinationId) != null) {
        if (fragment != null) {
            if (fragment.isAdded) navigate(direction)
        } else {
            navigate(direction)
        }
    }
}

internal fun NavController.navigateSafely(resId: Int, bundle: Bundle? = null) {

    val action = currentDestination?.getAction(resId) ?: return

    val destinationId = action.destinationId.orZero()

    val currentNode = currentDestination as? NavGraph
        ?: currentDestination?.parent

    if (destinationId != 0 && currentNode?.findNode(destinationId) != null) {
        if (bundle != null) navigate(resId, bundle) else navigate(resId)

    }
}

internal fun NavController.navigateUpSafely(fragment: Fragment) {
    // && short-circuits, so navigateUp runs only while the fragment is added; its Boolean result
    // is discarded.
    fragment.isAdded && navigateUp()
}

internal fun NavController.popBackStackSafely(fragment: Fragment) {
    fragment.isAdded && popBackStack()
}

internal fun Int?.orZero() = this ?: 0
