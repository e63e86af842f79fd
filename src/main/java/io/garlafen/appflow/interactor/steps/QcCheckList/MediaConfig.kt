/*
 * Sets the photo and video limits, video proof flag and gallery upload flag for one media step.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class MediaConfig(
    val photos: Photos,
    val videos: Videos,
    val video_proof: Boolean,
    val enable_media_upload_from_gallery: Boolean,
    val image_compression: Any?,
    val video_compression: Any?
)
