/*
 * Declares the capture step's contract and the serializable data it exchanges: a JSON-decoded
 * Config of photo and video limits, UI text, a single-path intermediate result, and an output
 * result that turns itself into JSON through the shared JsonHelper. Config and its nested settings
 * types make every field nullable with a null default.
 */
package io.garlafen.appflow.interactor.steps.image

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Binds StepUseCase's three type parameters to the nested Config, Ui and OutputResult, so
 * IntermediateResult is not part of that contract.
 */
interface ImageCaptureUseCase : StepUseCase<ImageCaptureUseCase.Config, ImageCaptureUseCase.Ui, ImageCaptureUseCase.OutputResult> {

    /**
     * Because every field defaults to null, any key absent from the JSON decodes as null rather
     * than failing.
     */
    @Serializable
    data class Config(
        val photos: Photos? = null,
        @SerialName("photos_with_properties") val photosWithProperties: List<PhotoProperties?>? = null,
        @SerialName("enable_photo") val enablePhoto: Boolean? = null,
        val videos: Videos? = null,
        @SerialName("enable_video") val enableVideo: Boolean? = null,
        @SerialName("video_proof") val videoProof: Boolean? = null,
        @SerialName("enable_media_upload_from_gallery") val enableMediaUploadFromGallery: Boolean? = null,
        @SerialName("image_compression") val imageCompression: ImageCompression? = null,
        @SerialName("video_compression") val videoCompression: VideoCompression? = null,
    )

    /**
     * The JSON key pretty_name is read into the property text.
     */
    @Serializable
    data class Ui(
        @SerialName("pretty_name") val text: String? = null,
    )

    /**
     * path has no default and is non-null, so JSON without a path key fails to decode.
     */
    @Serializable
    data class IntermediateResult(
        val path: String
    )

    /**
     * paths is nullable but defaults to an empty mutable list, so OutputResult() yields an empty
     * list, not null.
     */
    @Serializable
    data class OutputResult(
        @SerialName("image_path") val paths: List<String>? = mutableListOf()
    ) : OutputSerialization {
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(serializer(), this)
        }
    }

    /**
     * path is the only var, so it can be set after decoding.
     */
    @Serializable
    data class PhotoProperties(
        val name: String? = null,
        val description: List<String?>? = null,
        var path: String? = null
    )

    @Serializable
    data class Photos(
        @SerialName("max_photos") val maxPhotos: Long? = null,
        @SerialName("min_photos") val minPhotos: Long? = null,
    )

    @Serializable
    data class ImageCompression(
        @SerialName("max_height") val maxHeight: Long? = null,
        @SerialName("max_width") val maxWidth: Long? = null,
        @SerialName("image_quality") val imageQuality: Long? = null,
    )

    @Serializable
    data class Videos(
        @SerialName("max_videos") val maxVideos: Long? = null,
        @SerialName("min_videos") val minVideos: Long? = null,
        @SerialName("max_video_duration") val maxVideoDuration: Long? = null,
    )

    @Serializable
    data class VideoCompression(
        @SerialName("max_height") val maxHeight: Long? = null,
        @SerialName("max_width") val maxWidth: Long? = null,
        @SerialName("max_file_size") val maxFileSize: Long? = null,
        @SerialName("max_duration") val maxDuration: Long? = null,
        @SerialName("bit_rate") val bitRate: Long? = null,
    )
}
