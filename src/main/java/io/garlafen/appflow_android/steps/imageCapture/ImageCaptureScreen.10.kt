package io.garlafen.appflow_android.steps.imageCapture

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.TextColor
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

@Composable
fun BasicCountdownTimer(
    viewModel: ImageCaptureViewModel = koinViewModel(),
    onDurationCompleted: () -> Unit
) {
    // Read only on first composition; later changes to maxDuration do not reset the countdown.
    var timeLeft by remember { mutableStateOf(viewModel.maxDuration.value) }
    // Keyed on timeLeft, so each decrement restarts this effect, giving one tick per second.
    LaunchedEffect(timeLeft) {
        // Ticks once per second until the countdown reaches zero
        while (timeLeft > 0) {
            delay(1000L)
            timeLeft -= 1L
            // Only the step onto zero fires this, so a starting value of zero or less never
            // completes.
            if (timeLeft == 0L) {
                onDurationCompleted()
            }
        }
    }
    Text(
        text = "Time left: $timeLeft",
        modifier = Modifier.padding(start = Padding.paddingMedium_16, top = Padding.paddingSmall_4),
        color = TextColor.textPrimaryColor,
        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))
    )
}
