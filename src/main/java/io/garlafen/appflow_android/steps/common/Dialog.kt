/*
 * Provides a themed modal dialog shell and a title, message and buttons alert built on it.
 * CustomDialog puts caller content inside a Compose Dialog on a rounded Card in the theme's
 * primary color. AlertDialog fills that shell with a column holding a title, a message and
 * optional buttons. Neither keeps its own shown or hidden state, so the dialog stays up for as
 * long as the caller keeps composing it.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding

@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: (() -> Unit)? = null,
    properties: DialogProperties? = null,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        properties = properties ?: DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
    ) {
        Card(
            modifier = modifier.padding(Padding.paddingMedium_16),
            shape = RoundedCornerShape(Padding.paddingSmall_8),
            colors = CardDefaults.cardColors(
                containerColor = Colors.primaryColor,
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = Padding.paddingSmall_4,
                pressedElevation = Padding.paddingExtraSmall_1
            )
        ) {
            content()
        }
    }
}

@Composable
fun AlertDialog(
    title: String,
    message: String,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    positiveButtonText: String = "Yes",
    negativeButtonText: String = "No"

) {

    // No dismiss handler is passed, so back presses and outside taps have no effect; the dialog
    // goes away only when the caller stops composing it, for example from a button callback.
    CustomDialog {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge
            )

            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes all free width, pushing the buttons to the trailing
                // edge of the row.
                Spacer(Modifier.weight(1f))
                // Each button appears only when its callback is given; with both callbacks null
                // the dialog shows no buttons at all.
                if (onNegativeClick != null) {
                    TextButton(
                        onClick = onNegativeClick,
                        shape = RoundedCornerShape(4.dp)
                    ) {
                        Text(negativeButtonText)
                    }
                }

                if (onPositiveClick != null) {
                    Button(
                        onClick = onPositiveClick,
                        shape = RoundedCornerShape(4.dp)
                    ) {
                        Text(positiveButtonText)
                    }
                }
            }
        }
    }

}
