/*
 * Composes ObjectDetectionScreen just as ObjectDetectionContent does, and RoutingLabelRoute uses
 * it as its body.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.objectDetection.ObjectDetectionScreen

object ObjectDetectionContentAlt {

    @Composable
    fun invoke() {
        ObjectDetectionScreen()
    }
}
