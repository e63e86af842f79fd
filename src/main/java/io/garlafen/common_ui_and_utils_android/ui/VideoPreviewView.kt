/*
 * Shows a video from a URI in Compose, either as a clickable icon placeholder or as an embedded
 * player view. An ExoPlayer is built and prepared for each context and URI pair. It is handed to a
 * StyledPlayerView through AndroidView and released by a disposable effect keyed on that same
 * player. Both branches pass the URI to onClick when tapped.
 */
package io.garlafen.common_ui_and_utils_android.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The player is built before the isPreview branch, so it is created and prepared even when only
 * the icon is shown.
 */
@Composable
fun VideoPreviewView(
    modifier: Modifier,
    onClick: (String) -> Unit,
    isPreview: Boolean = false,
    videoUri: String,
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {

    // Keyed on context and videoUri, so a new URI builds a new player with its own media item.
    val player = remember(context, videoUri) {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                // prepare starts loading the media item, so the view has content without another
                // setup call.
                prepare()
            }
    }

    // Release the player when the effect leaves composition
    DisposableEffect(player) {
        // Also runs when the player is replaced, not only when leaving composition.
        onDispose {
            player.release()
        }
    }


    // BottomCenter only affects children smaller than the box, and both children here fill it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        if (isPreview) {
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // The URI is passed back so one handler can tell which video was tapped.
                    onClick(videoUri)
                }, contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Filled.VideoLibrary,
                    "Video Icon"
                )
            }
        } else {
            AndroidView(
                factory = { ctx ->
                    StyledPlayerView(ctx).apply {
                        // The factory runs once per view; update re-attaches the current player.
                        this.player = player
                    }
                }, update = { it.player = player }, modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        onClick(videoUri)
                    }
            )
        }
    }
}
