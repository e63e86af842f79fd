/*
 * Draws a centered, bordered counter that shows an Int held in a MutableState owned by the caller,
 * with optional "-" and "+" buttons that step it by one. Because the value is read during
 * composition, any change from the buttons or from the caller recomposes the display. The bounds
 * limit only the button steps, not values that the caller sets directly.
 */
package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A value already outside minNumber..maxNumber is shown as it is; the buttons then either move it
 * toward the range or do nothing.
 */
@Composable
fun NumberCounter(
    minNumber: Int = 0,
    maxNumber: Int,
    isDisabled: Boolean = false,
    isHideController: Boolean = false,
    number: MutableState<Int>,
) {

    // This accent colour is used only for the two button glyphs.
    val primaryColor = Color(0xFFFF4081)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .padding(Size.medium)
                    .border(
                        width = 1.dp,
                        color = Color.Gray,
                        shape = RoundedCornerShape(Size.medium)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Hiding takes the buttons out of the layout, so the border shrinks to the number
                // alone, whereas isDisabled keeps them visible but unclickable.
                if (!isHideController) Button(
                    onClick = {
                        if (number.value > minNumber) {
                            // With minNumber 0 and a value of 1, one click gives 0 and further
                            // clicks leave it at 0.
                            number.value -= 1
                        }
                    },
                    modifier = Modifier.padding(start = Size.extraSmall),
                    enabled = !isDisabled,
                    shape = RoundedCornerShape(Size.medium),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Gray.copy(
                            alpha = 0.10f
                        )
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = "-",
                        color = primaryColor
                    )
                }

                // Reading number.value here subscribes this text to the state, so it redraws on
                // each change.
                Text(
                    text = "${number.value}",
                    modifier = Modifier.padding(Size.small)
                )

                if (!isHideController) Button(
                    onClick = {
                        if (number.value < maxNumber) {
                            // With maxNumber 5, a value of 4 becomes 5, and a value of 5 stays at
                            // 5.
                            number.value += 1
                        }
                    },
                    modifier = Modifier.padding(end = Size.extraSmall),
                    enabled = !isDisabled,
                    shape = RoundedCornerShape(Size.medium),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Gray.copy(
                            alpha = 0.10f
                        )
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = "+",
                        color = primaryColor
                    )
                }
            }
        }
}
