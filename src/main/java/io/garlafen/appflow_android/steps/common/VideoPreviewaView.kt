package io.garlafen.appflow_android.steps.common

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

@Composable
fun VideoPreviewView(
    modifier: Modifier,
    onClick: (String) -> Unit,
    isPreview: Boolean = false,
    videoUri: String,
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Keyed on context and videoUri, so the player and its media item survive recomposition and
    // are rebuilt when the video address changes.
    val player = remember(context, videoUri) {
        ExoPlayer.Builder(context).build().apply {
            val mediaItem = MediaItem.fromUri(videoUri)
            setMediaItem(mediaItem)
            prepare()
        }
    }

    // Releases the player when this leaves composition or the player is replaced, so its decoder
    // and buffers are not kept.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    Box(
        modifier = modifier, contentAlignment = Alignment.BottomCenter
    ) {
        // Preview shows only an icon; the player is still built and prepared either way.
        if (isPreview) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        onClick(videoUri)
                    }, contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.VideoLibrary,
                    contentDescription = "Video Icon",
                )
            }
        } else {
            // The factory runs once; update attaches the current remembered player to the view.
            AndroidView(factory = { ctx ->
                StyledPlayerView(ctx).apply {
                    this.player = player
                }
            }, update = { view ->
                view.player = player
            }, modifier = Modifier
                .fillMaxSize()
                .clickable {
                onClick(videoUri)
            })
        }
    }
}
