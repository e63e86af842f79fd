/*
 * Draws a swipe-to-confirm control: a rounded track with a thumb that the user drags from the
 * start anchor to the end anchor, and onComplete is called when the swipe settles at the end.
 * Slider owns the SwipeableState and passes it to Track. Track attaches the horizontal swipe
 * gesture and places the end anchor from its measured width, while the Thumb is shifted by the
 * state's current offset. The same state yields a 0 to 1 swipe fraction that fades the Hint text.
 * Setting isLoading drives the thumb to the end, shows a spinner and blocks dragging until it is
 * cleared.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun Slider(
    text: String,
    modifier: Modifier = Modifier,
    sliderColor: Color = MaterialTheme.colorScheme.tertiary,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    isSecondary: Boolean = false,
    onComplete: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val feedback = LocalHapticFeedback.current

    // isSecondary swaps the two colors, so the track and thumb icon turn white while the thumb
    // background and hint take sliderColor.
    val primaryColor = if (isSecondary) Color.White else sliderColor
    val secondaryColor = if (isSecondary) sliderColor else Color.White

    // Declared up front so the confirm callbacks can snap their own state back to the start
    var swipeableState: SwipeableState<Anchor>? = null
    // Each branch is its own call site, so switching isDisabled yields a fresh state that starts
    // from initialValue; the disabled state only springs back to the start, with no haptics or
    // onComplete.
    swipeableState = if (isDisabled) {
        rememberSwipeableState(
            initialValue = if (isLoading) Anchor.End else Anchor.Start,
            confirmStateChange = {
                if (it == Anchor.End) {
                    // Returning true accepts End first; the launched animation then returns the
                    // thumb to Start so the control can be swiped again.
                    coroutineScope.launch { swipeableState?.animateTo(Anchor.Start) }
                }
                true
            }
        )
    } else {
        rememberSwipeableState(
            initialValue = if (isLoading) Anchor.End else Anchor.Start,
            confirmStateChange = {
                if (it == Anchor.End) {
                    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    // onComplete runs synchronously inside the confirmation, before the reset
                    // animation begins.
                    onComplete()
                    coroutineScope.launch { swipeableState?.animateTo(Anchor.Start) }
                }
                true
            }
        )
    }

    // derivedStateOf re-reads progress on every drag frame, and keying on the state rebuilds it
    // when a different state is returned.
    val swipeFraction by remember(swipeableState) { derivedStateOf { calculateSwipeFraction(swipeableState.progress) } }

    // Runs on first composition and on every change of isLoading, holding the thumb at End while
    // loading and returning it to Start afterwards.
    LaunchedEffect(isLoading) {
        swipeableState.animateTo(if (isLoading) Anchor.End else Anchor.Start)
    }

    Track(
        modifier = modifier,
        swipeState = swipeableState,
        enabled = isLoading.not() && isDisabled.not(),
        sliderColor = primaryColor,
        content = {
            Hint(
                text = text.uppercase(),
                secondaryColor = secondaryColor,
                swipeFraction = swipeFraction,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(PaddingValues(horizontal = Thumb.Size + 8.dp))
            )
            Thumb(
                color = primaryColor,
                secondaryColor = secondaryColor,
                isDisabled = isDisabled,
                isLoading = isLoading,
                modifier = Modifier
                    .padding(4.dp)
                    .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
            )
        }
    )
}

/**
 * Turns progress into the distance from Start whatever the direction: resting at End gives 1, and
 * an End-to-Start move at fraction 0.25 gives 1 - 0.25 = 0.75.
 */
fun calculateSwipeFraction(progress: SwipeProgress<Anchor>) = when {
    progress.from == progress.to -> if (progress.from == Anchor.Start) 0f else 1f
    progress.from == Anchor.Start -> progress.fraction
    else -> 1f - progress.fraction
}

@Composable
fun Track(
    modifier: Modifier = Modifier,
    swipeState: SwipeableState<Anchor>,
    enabled: Boolean,
    sliderColor: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Zero until onSizeChanged reports the box width; anchorLocationInPx is keyed on it, so the
    // end anchor moves whenever the width changes.
    var fullWidth by remember { mutableIntStateOf(0) }
    val padding = 4.dp
    // End anchor = width minus Thumb.Size and the two 4dp paddings, so the thumb stops with 4dp
    // left at the right edge.
    val anchorLocationInPx = remember(fullWidth) {
        fullWidth - with(density) {
            (padding * 2 + Thumb.Size).toPx()
        }
    }
    // From Start the thumb must travel 80% of the way to settle at End, but from End only 20% back
    // toward Start; the lambda reads no inputs, so it is remembered once.
    val thresholds = remember {
        { from: Anchor, _: Anchor ->
            if (from == Anchor.Start) {
                FractionalThreshold(0.80f)
            } else {
                FractionalThreshold(1f - 0.80f)
            }
        }
    }

    Card(
        modifier = modifier.padding(PaddingValues(horizontal = padding)),
        elevation = 8.dp
    ) {
        Box(
            modifier = Modifier
                .onSizeChanged { fullWidth = it.width }
                .height(56.dp)
                .fillMaxWidth()
                .swipeable(
                    state = swipeState,
                    anchors = mapOf(0f to Anchor.Start, anchorLocationInPx to Anchor.End),
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    thresholds = thresholds,
                    velocityThreshold = Track.VelocityThreshold
                )
                .background(
                    color = if (enabled.not()) {
                        // Gray covers both the disabled and the loading case, since enabled is
                        // false in either.
                        Color.LightGray
                    } else {
                        sliderColor
                    },
                    shape = RoundedCornerShape(8)
                ),
            contentAlignment = Alignment.CenterStart,
            content = content
        )
    }
}

@Composable
fun Thumb(
    color: Color,
    secondaryColor: Color,
    isDisabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    val padding = 8.dp
    // Background is applied before padding, so the 8dp inset lies inside the colored square.
    Box(
        modifier = modifier.background(color = secondaryColor, shape = RoundedCornerShape(8)).padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading) {
            // Replaces the arrow while loading.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(2.dp),
                color = color,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = "ArrowForward",
                modifier = Modifier.padding((Thumb.Size - padding * 2 - 18.dp) / 2).size(18.dp),
                tint = if (isDisabled) Color.LightGray else color
            )
        }
    }
}

@Composable
fun Hint(
    text: String,
    secondaryColor: Color,
    swipeFraction: Float,
    modifier: Modifier = Modifier
) {
    // Keyed on swipeFraction, so the color is recomputed for each new fraction.
    val hintTextColor by remember(swipeFraction) { derivedStateOf { calculateHintTextColor(secondaryColor, swipeFraction) } }

    Text(
        text = text,
        modifier = modifier,
        color = hintTextColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * The hint is fully faded once the swipe reaches 35%: at a fraction of 0.175 the lerp fraction is
 * 0.5, giving half the original alpha, and anything at or past 0.35 is clamped to 1, which is
 * fully transparent.
 */
fun calculateHintTextColor(secondaryColor: Color, swipeFraction: Float) = lerp(
    secondaryColor,
    secondaryColor.copy(alpha = 0f),
    fraction = (swipeFraction / 0.35f).coerceIn(0f..1f)
)
