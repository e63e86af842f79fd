/*
 * Holds one media item's uri, file path, source kind and preview-selection flag.
 */
package io.garlafen.appflow_android.steps.imageCapture.data

import android.net.Uri

data class ImageCaptureData(
    var uri: Uri?,
    var mediaType: SourceType = SourceType.IMAGE,
    var path: String?,
    var isSelectedForPreview: Boolean = false
)
