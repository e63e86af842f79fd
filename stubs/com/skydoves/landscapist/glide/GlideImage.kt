// Stand-in for landscapist-glide's GlideImage (not served): hands on to Glide's own Compose integration.
package com.skydoves.landscapist.glide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
) = com.bumptech.glide.integration.compose.GlideImage(
    model = imageModel, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale
)
