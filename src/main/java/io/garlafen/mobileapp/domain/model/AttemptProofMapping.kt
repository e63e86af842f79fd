/*
 * Models an attempt's proof media decoded from JSON as lists of image and video entries, each
 * holding an optional count, a set of reference numbers and media paths.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttemptProofMapping(
    @SerialName("poc_image_urls")
    val pocImageUrls: List<PocImageUrl>,
    @SerialName("poc_video_urls")
    val pocVideoUrls: List<PocVideoUrl>
) {

    /**
     * A missing path_list decodes as an empty list, but reference_number_list has no default, so
     * it must be present.
     */
    @Serializable
    data class PocImageUrl(
        val count: Int?,
        @SerialName("reference_number_list")
        var referenceNumberList: MutableSet<String>,
        @SerialName("path_list")
        val pathList: List<MediaData> = listOf()
    )

    /**
     * Shaped like PocImageUrl, with the same defaults, for the video list.
     */
    @Serializable
    data class PocVideoUrl(
        val count: Int?,
        @SerialName("reference_number_list")
        var referenceNumberList: MutableSet<String>,
        @SerialName("path_list")
        val pathList: List<MediaData> = listOf()
    )
}
