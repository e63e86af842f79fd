/*
 * Holds nullable, serializable settings for photo and video count and duration limits, media
 * enable flags, and delivery options.
 */
package io.garlafen.appflow.domain.model.appconfiguration

import kotlinx.serialization.Serializable

/**
 * Only is_npr and is_ndr are var, so they can be reassigned after construction.
 */
@Serializable
data class FailedPodConfig(
    val id: String?,
    val name: String?,
    val show_for_cod: Boolean?,
    var is_npr: Boolean?,
    var is_ndr: Boolean?,
    val max_videos: Int?,
    val min_videos: Int?,
    val max_video_duration: Int?,
    val max_photos: Int?,
    val min_photos: Int?,
    val enable_video: Boolean?,
    val enable_photo: Boolean?,
    val reschedule_delivery: Boolean?
)
