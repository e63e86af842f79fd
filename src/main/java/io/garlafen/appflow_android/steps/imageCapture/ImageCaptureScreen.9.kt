package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import org.koin.androidx.compose.koinViewModel

// Plays a captured video and offers retake and confirm buttons.
@Composable
fun VideoPreviewScreen(
    modifier : Modifier,
    isReview : Boolean = false,
    onRetake: () -> Unit,
    onConfirm: () -> Unit,
    context: Context = LocalContext.current,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {

    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build().apply {

            // viewModel.videoUri must already hold a Uri on first composition, or this cast
            // throws. The player is built once per context and keeps this first URI.
            val mediaItem = MediaItem.fromUri(viewModel.videoUri.value as Uri)
            setMediaItem(mediaItem)
            // Loading starts here, but playWhenReady is left at its default, so playback waits for
            // the player view's controls.
            prepare()
        }
    }

    DisposableEffect(lifecycleOwner){
        // Runs when this composable leaves composition or lifecycleOwner changes, freeing the
        // player's decoders and buffers.
        onDispose {
            exoPlayer.release()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        AndroidView(
            factory = { viewContext ->
                StyledPlayerView(viewContext).apply {
                    // The view only displays the player; releasing it stays with the effect above.
                    player = exoPlayer
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // The row wraps its content, so SpaceBetween adds no gap; the Spacer below separates the
        // buttons.
        Row(
            modifier = Modifier
                .padding(bottom = Padding.paddingLarge_24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            IconButton(
                modifier = Modifier
                    .testTag("delete_button")
                    .border(Border.borderWidth_1, Colors.primaryColor, CircleShape),
                onClick = { onRetake() },
            ) {
                Image(
                    imageVector = Icons.Default.Close,
                    contentDescription = "delete",
                    colorFilter = ColorFilter.tint(Colors.primaryColor)
                )
            }

            // The confirm button shows only in review mode; retake is always offered.
            if(isReview){
                Spacer(modifier = Modifier.width(Padding.paddingMedium_16))
                IconButton(
                    modifier = Modifier
                        .testTag("tick_mark_button")
                        .border(Border.borderWidth_1, Colors.primaryColor, CircleShape),
                    onClick = { onConfirm() },
                ) {
                    Image(
                        imageVector = Icons.Default.Check,
                        contentDescription = "confirm",
                        colorFilter = ColorFilter.tint(Colors.primaryColor)
                    )
                }
            }

        }



    }
}
