/*
 * Shows a modal loading overlay: a small white card with a thin red border and a spinning progress
 * indicator in its center. It writes only one piece of state, `userState.isLoading`, which it sets
 * to false when the dialog asks to be dismissed.
 */
package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.garlafen.common_ui_and_utils_android.models.UserState

/**
 * LoadingDialog
 *
 * @param userState : UserState
 */
@Composable
fun LoadingDialog(userState: UserState) {
    // Back-press and outside-tap dismissal are both turned off, so user gestures never reach
    // `onDismissRequest`. The caller has to clear `isLoading` itself to remove the dialog.
    Dialog(
        onDismissRequest = {
            userState.isLoading.value = false
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            Card(
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 30.dp)
                    .size(width = 120.dp, height = 60.dp),
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(0.5.dp, Color.Red),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // The outer 30dp padding comes before `size`, so it is a margin around the
                // 120x60dp card rather than space inside it.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // `Row` and `Column` both fill the card and center their content, so together
                    // they center the indicator on both axes.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The color is a fixed literal rather than a theme color, so it does not
                        // follow theme changes.
                        CircularProgressIndicator(
                            modifier = Modifier.padding(4.dp, 4.dp, 4.dp, 4.dp),
                            color = Color(0xFFE1281B),
                            strokeWidth = 5.dp
                        )
                    }
                }
            }
        }
    )
}
