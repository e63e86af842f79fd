/*
 * Serializable kilometer reading request for a worker; the image-not-taken flag defaults to true.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddKilometerRequest(
    val timestamp: String,
    val reading: String,
    val type: String,
    @SerialName("worker_id")
    val workerId: String,
    val localPhotoPath: String,
    @SerialName("image_not_taken")
    val isImageNotTaken: Boolean = true,
) {
    /**
     * The type field is a plain String, so these values are not enforced by it.
     */
    enum class KmType(val value: String) {
        KM_START(value = "start"),
        KM_END(value = "end"),
    }
}
