/*
 * Shows a caption above a 100dp-high, horizontally scrolling row of media thumbnails. All images
 * come first and all videos after them, each in a 100dp-wide padded box. Image strings are loaded
 * by Glide, and video strings go to VideoPreviewView in preview mode. A tap reports the string and
 * its FileType to the optional callback.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import io.garlafen.common_ui_and_utils_android.ui.FileType

/**
 * GlideImage from Glide's Compose integration needs this experimental opt-in.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun MediaSlider(
    modifier: Modifier = Modifier,
    imageList: List<String> = emptyList(),
    videoList: List<String> = emptyList(),
    title: String? = null,
    onMediaClick: ((mediaUrl: String, type: FileType) -> Unit)? = null,
    ) {
    // The caption sits outside the row and does not get the caller's modifier; a null title falls
    // back to the built-in label.
    Text(
        text = title ?: "Reference Images (click to view)",
        modifier = Modifier.padding(2.dp),
        style = MaterialTheme.typography.bodySmall,
    )
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp)
    ) {
            // Both lists are emitted into one lazy scope, so they share a single scroll position;
            // the index is ignored.
            itemsIndexed(
                items = imageList,
            ){
                    _,
                assetName,
                ->
                Box(modifier = Modifier
                    .width(100.dp)
                    .padding(2.dp)) {
                    GlideImage(model = assetName,
                        contentDescription = "image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // When onMediaClick is null the thumbnail is still clickable, but
                                // a tap does nothing.
                                onMediaClick?.invoke(assetName, FileType.IMAGE)
                            },
                        contentScale = ContentScale.FillWidth)
                }
            }
        // Video items are appended after every image item.
        itemsIndexed(
            items = videoList,
        ){
                _,
                assetName,
            ->
            Box(modifier = Modifier
                .width(100.dp)
                .padding(2.dp)) {
                VideoPreviewView(modifier = Modifier.fillMaxWidth(),
                    onClick = { onMediaClick?.invoke(assetName, FileType.VIDEO) },
                    isPreview = true,
                    videoUri = assetName)

            }
        }
    }
}
