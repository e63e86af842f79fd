/*
 * Composes ObjectDetectionScreen with no arguments, serving as the body of ObjectDetectionRoute.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.objectDetection.ObjectDetectionScreen

object ObjectDetectionContent {
    @Composable
    fun invoke() {
        ObjectDetectionScreen()
    }
}
