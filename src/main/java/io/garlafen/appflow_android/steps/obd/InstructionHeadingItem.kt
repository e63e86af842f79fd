/*
 * Renders an instruction's heading as one line of styled sans-serif text inside a lazy list item,
 * with 8dp of space below it.
 */
package io.garlafen.appflow_android.steps.obd

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.garlafen.appflow.domain.model.Instruction
import io.garlafen.appflow_android.theme.Colors

class InstructionHeadingItem(
    private val instruction: Instruction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null heading becomes an empty string rather than skipping the Text, so the item still
        // appears and keeps its 8dp bottom padding.
        Text(
            text = instruction.heading ?: "",
            style = TextStyle(
                fontStyle = null,
                fontFamily = FontFamily.SansSerif,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                color = Colors.graphite,
            ),
            modifier = Modifier.padding(bottom = 8.dp)
        )

    }
}
