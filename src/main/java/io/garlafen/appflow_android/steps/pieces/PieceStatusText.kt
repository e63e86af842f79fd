/*
 * Composable object that renders one piece's status name as a small bold white label.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import io.garlafen.common_ui_and_utils_android.ui.Size
import io.garlafen.mobileapp.interactor.model.PieceObject

class PieceStatusText(private val piece: PieceObject) : @Composable () -> Unit  {
    @Composable
    override fun invoke() {
        // A null status name shows as empty text, so the label still takes its padding.
        Text(
            text = piece.statusPrettyName ?: "",
            modifier = Modifier.padding(Size.extraSmall),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
