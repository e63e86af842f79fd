/*
 * Composable wrapper that simply invokes its content lambda in place.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.runtime.Composable

@Composable
internal fun CaptureContent(content : @Composable () -> Unit){
    content()
}
