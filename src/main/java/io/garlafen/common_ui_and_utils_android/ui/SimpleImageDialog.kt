/*
 * Shows a URL in a full-screen-capable dialog, choosing one of three bodies: an async-loaded
 * image, a video preview, or a bordered button that opens the URL in the browser. The caller's
 * fileType is checked first, and the URL-based checks are the fallback. A top-right icon button
 * and a bottom "Close" button both call the same onDismissRequest, as do back press and outside
 * taps.
 */
package io.garlafen.common_ui_and_utils_android.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import io.garlafen.common_ui_and_utils_android.Utils.openBrowser
import io.garlafen.mobileapp.framework.main.isImageUrl
import io.garlafen.mobileapp.framework.main.isVideoUrl

/**
 * The context defaults to the composition's current context and is used only by the browser
 * fallback, so callers rarely need to pass it.
 */
@Composable
fun SimpleImageDialog(
    onDismissRequest: () -> Unit,
    imageUrlToRender: String? = null,
    context: Context = LocalContext.current,
    fileType: FileType? = null
) {
    // Turning off usePlatformDefaultWidth lets the Surface's width fraction apply to the window
    // instead of the platform's narrower default dialog width.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Takes 80% of the available width and 70% of the available height.
        Surface(Modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight(0.7f)
            .background(MaterialTheme.colorScheme.surfaceVariant)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = {
                        onDismissRequest()
                    },
                    modifier = Modifier
                ) {
                    Icon(imageVector = (Icons.Default.Close), null)
                }
            }
            Column(Modifier.fillMaxSize()
                    , verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // An explicit fileType wins over the URL checks. The URL checks are called on a
                // possibly null URL, so with both inputs null the body falls through to the
                // browser button.
                if (fileType == FileType.IMAGE || imageUrlToRender.isImageUrl()) {
                    AsyncImage(model = imageUrlToRender, contentDescription = null, modifier = Modifier.fillMaxSize(0.8f))
                } else if(fileType == FileType.VIDEO || imageUrlToRender.isVideoUrl()) {
                    VideoPreviewView(Modifier.fillMaxSize(0.8f), {}, false, videoUri = imageUrlToRender!!)
                }
                else {
                    // Fallback for anything not classed as an image or video. A null URL makes the
                    // click do nothing.
                    TextButton(onClick = {
                        imageUrlToRender?.let { openBrowser(context, it) }
                    },
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(0.8f),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(2.dp, color = Color(0xA9002C64))){
                        Text(text = "Open the link", style = typography.h2, color = PickledBluewood)
                    }
                }
                // Sits under whichever body was chosen, in the same centered column.
                TextButton(onClick = {
                    onDismissRequest()
                }) {
                    Text(text = "Close", style = typography.h2, color = PickledBluewood)
                }
            }
        }
    }
}

/**
 * No fileType is passed, so the rendered branch depends only on the URL checks.
 */
@Preview
@Composable
fun SimpleImageDialogPreview() {
    SimpleImageDialog(onDismissRequest = {},
        imageUrlToRender = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_light_color_92x30dp.pdf")
}
