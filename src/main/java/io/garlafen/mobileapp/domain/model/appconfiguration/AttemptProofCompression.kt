/*
 * Groups optional image and video compression settings into one serializable object.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either setting is absent.
 */
@Serializable
data class AttemptProofCompression(
    var imageCompressionConfig: ImageCompressionConfig? = null,
    var videoCompressionConfig: VideoCompressionConfig? = null,
)
