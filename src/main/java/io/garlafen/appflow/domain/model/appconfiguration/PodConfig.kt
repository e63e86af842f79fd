/*
 * Photo and video count limits, a video duration cap and enable flags, all nullable.
 */
package io.garlafen.appflow.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class PodConfig(
    val max_videos: Int?,
    val min_videos: Int?,
    val max_video_duration: Int?,
    val max_photos: Int?,
    val min_photos: Int?,
    val enable_video: Boolean?,
    val enable_photo: Boolean?
)
