/*
 * Kotlinx-serializable reply model: a top-level status string wrapping Data, which pairs a success
 * flag with a list of failure strings.
 */
package io.garlafen.mobileapp.domain.model.qualitycheck

import kotlinx.serialization.Serializable

@Serializable
data class QualityCheckResponse(
    val data: Data,
    val status: String
) {
    @Serializable
    data class Data(
        val failures: List<String>,
        val success: Boolean
    )
}
