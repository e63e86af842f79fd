/*
 * Shows a full-screen loading state: a grey progress spinner with a text label beside it, both
 * centred together on the screen background. The label defaults to StringResources.loading.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources

@Composable
fun LoadingView(modifier: Modifier = Modifier, loadingText: String = StringResources.loading) {
    // The background comes after fillMaxSize and before wrapContentSize, so it paints the whole
    // screen while the spinner and label shrink to their own size and sit in the middle; putting
    // wrapContentSize first would shrink the background too.
    Row(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenColor.screenBackgroundColor)
            .wrapContentSize(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The spinner's size reuses the theme's paddingXXLarge value.
        CircularProgressIndicator(
            modifier = Modifier
                .size(Padding.paddingXXLarge)
                .wrapContentSize(Alignment.Center),
            color = Colors.greyColor,

            )
        // With verticalAlignment Top, the padded label lines up with the spinner's top edge.
        Text(
            text = loadingText,
            modifier = Modifier.padding(Padding.paddingMedium)
                .wrapContentSize(Alignment.Center),
            color = Colors.primaryColor
        )
    }
}
