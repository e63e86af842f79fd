/*
 * Shows a modal QC result dialog: a check or cancel icon with a success or failure caption, then a
 * button row holding Okay and, when asked for, Retry. The caller picks the visuals through
 * isSuccess and supplies two callbacks; the Okay button and any dismiss request both run onOkay,
 * while Retry runs onRetry. Layout and window handling are passed to CustomDialog, which receives
 * the modifier, the dialog properties and the content lambda built here.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.window.DialogProperties
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding

/**
 * A null modifier is accepted and replaced by a plain Modifier before it reaches CustomDialog.
 * showSecondaryButton defaults to false, which leaves a single Okay button.
 */
@Composable
fun ApiAlertDialog(
    modifier: Modifier? = Modifier,
    isSuccess: Boolean,
    onOkay: () -> Unit,
    onRetry: () -> Unit,
    showSecondaryButton: Boolean = false
) {

    // Back presses and taps outside are both switched off, so the user closes the dialog through
    // its buttons. Any dismiss request that still reaches onDismissRequest goes to onOkay, the
    // same path as the Okay button.
    CustomDialog(
        modifier = modifier ?: Modifier,
        onDismissRequest = { onOkay() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {

            // Message Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Status icon: check on success, cancel on failure
                Icon(
                    imageVector = if (isSuccess) Icons.Rounded.Check else Icons.Rounded.Cancel,
                    contentDescription = null,
                    modifier = Modifier.size(60.dp),
                    tint = if (isSuccess) Colors.success else Color.Red,
                )

                // The caption merges bodyMedium, with a 1.2em line height, over the ambient
                // LocalTextStyle. Values from an enclosing text style carry through unless
                // bodyMedium sets them itself.
                Text(
                    text = if (isSuccess) "QC Success" else "QC Failed",
                    modifier = Modifier.padding(top = Padding.paddingMedium),
                    color = Colors.black,
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 1.2.em
                        )
                    )
                )
            }

            // Button Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Secondary and Primary Buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Secondary Button (optional)
                    if (showSecondaryButton) {
                        // Both button boxes use weight 0.5f. With Retry shown, the free width
                        // splits 0.5/(0.5+0.5), so each box gets half. The 8dp end padding sits
                        // inside the Retry half and forms the gap between the two buttons.
                        Box(
                            modifier = Modifier
                                .weight(0.5f)
                                .padding(end = 8.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Retry keeps the default button colors and only adds a 2dp border in
                            // the same blue that fills the Okay button.
                            Button(
                                onClick = { onRetry() },
                                modifier = Modifier.fillMaxWidth(),
                                border = BorderStroke(2.dp, Color(0xFF065492))
                            ) {
                                Text(
                                    text = "Retry",
                                    color = Colors.black,
                                    style = MaterialTheme.typography.labelLarge
                                )
                            }
                        }
                    }

                    // Primary Button
                    Box(
                        modifier = Modifier.weight(0.5f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // When Retry is hidden, this box is the only weighted child in the row.
                        // Its weight is then 0.5/0.5, so it takes the whole row width rather than
                        // half.
                        Button(
                            onClick = { onOkay() },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF065492),
                                contentColor = Color.White
                            )
                        ) {
                            // The text color is set explicitly to white, matching the contentColor
                            // passed in the button colors.
                            Text(
                                text = "Okay",
                                color = Color.White,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }
        }

    )
}


/**
 * The preview renders the success state with both buttons. Its callbacks are empty, so pressing
 * Okay or Retry in the preview does nothing.
 */
@Preview
@Composable
fun CustomModalPreview() {
    ApiAlertDialog(
        isSuccess = true,
        onOkay = {},
        onRetry = {},
        showSecondaryButton = true
    )
}
