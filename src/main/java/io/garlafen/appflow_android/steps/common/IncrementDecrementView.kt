/*
 * Draws a horizontal stepper with a minus icon, the current number and a plus icon, all reading
 * and writing one caller-owned MutableState<Int>. Each tap checks the bound, changes the state by
 * one and then passes the new value to the matching callback, so the state is already updated when
 * the callback runs. The state is read during composition, so each change recomposes the row and
 * swaps each icon between its enabled and disabled drawable.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.garlafen.appflow_android.R

/**
 * minValue defaults to 0 but maxValue has no default, so callers must always give the upper bound;
 * value is not remembered here, so the caller must keep it alive across recompositions.
 */
@Composable
fun IncrementDecrementView(
    modifier: Modifier = Modifier,
    minValue: Int = 0,
    maxValue: Int,
    value: MutableState<Int>,
    afterIncrement: (Int) -> Unit = {},
    afterDecrement: (Int) -> Unit = {}
) {
    // The Text's weight of 1 takes the space left between the two icons, so the number stays
    // centred between them.
    Row(
        modifier = modifier
            .background(color = Color.White)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Minus button
        val decrementPainter = painterResource(
            if (value.value == minValue) R.drawable.ic_remove_disabled
            else R.drawable.ic_remove_enabled
        )
        Image(
            painter = decrementPainter,
            contentDescription = "Decrement",
            modifier = Modifier.clickable {
                // Strict comparison stops at the bound: with minValue 0 and value 1, one tap gives
                // 0, and the next tap changes nothing and fires no callback.
                if (value.value > minValue) {
                    value.value--
                    afterDecrement(value.value)
                }
            }
        )

        // Value text
        Text(
            text = value.value.toString(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(weight = 1f)
                .wrapContentSize(align = Alignment.Center),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight(500),
                color = Color(0xFF111111),
                textAlign = TextAlign.Center
            )
        )

        // Plus button
        val incrementPainter = painterResource(
            if (value.value == maxValue) R.drawable.ic_add_disabled
            else R.drawable.ic_add_enabled
        )
        Image(
            painter = incrementPainter,
            contentDescription = "Increment",
            modifier = Modifier.clickable {
                if (value.value < maxValue) {
                    // The callback receives the already incremented value, so 4 becomes 5 and
                    // afterIncrement gets 5.
                    value.value++
                    afterIncrement(value.value)
                }
            }
        )
    }
}

@Preview
@Composable
fun Preview() {
    // Starting at 100 with maxValue 100 shows the plus icon disabled and the minus icon enabled.
    val value = remember { mutableIntStateOf(100) }
    IncrementDecrementView(
        maxValue = 100,
        value = value,
    )
}
