/*
 * Draws one lazy-list row for the instruction message at a given index: an optional Glide-loaded
 * icon, then optional message text, then an 8dp gap below. The lookup uses getOrNull, so an index
 * outside the list draws nothing instead of throwing. The icon and the text are each shown only
 * when present and not blank, so either can appear alone.
 */
package io.garlafen.appflow_android.steps.obd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import io.garlafen.appflow.domain.model.InstructionMessage

class InstructionMessageItem(
    private val instructions: List<InstructionMessage>,
) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val instruction = instructions.getOrNull(index)

        if (instruction != null) {
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 0.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The icon and its 8dp spacer share one guard, so a null or blank icon leaves no
                // gap before the message text.
                instruction.icon?.let {
                    if (it.isNotBlank()) {
                        // The icon string is passed to Glide as the image model and drawn in a
                        // fixed 24dp square.
                        GlideImage(
                            model = instruction.icon,
                            contentDescription = "instruction_icon",
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }

                // If the message is also null or blank, the Row still renders empty and takes up
                // its vertical padding.
                instruction.message?.let {
                    if (it.isNotBlank()) {
                        Text(
                            text = it,
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontFamily = FontFamily.SansSerif,
                                fontWeight = FontWeight(400),
                                color = Color.Black,
                            )
                        )
                    }

                }


            }
            // This spacer sits outside the Row, so its 8dp adds to the Row's 8dp bottom padding,
            // giving 16dp below the content.
            Spacer(modifier = Modifier.height(8.dp))
        }

    }

}
