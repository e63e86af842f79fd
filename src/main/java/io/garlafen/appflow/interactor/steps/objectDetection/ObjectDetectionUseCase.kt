/*
 * Serializable shapes for an object-detection step: tuning config, UI text and image, an
 * intermediate image path, and an output that renders itself as JSON. The interface fixes Config,
 * Ui and OutputResult as the type arguments of StepUseCase.
 */
package io.garlafen.appflow.interactor.steps.objectDetection

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface ObjectDetectionUseCase : StepUseCase<ObjectDetectionUseCase.Config,
        ObjectDetectionUseCase.Ui, ObjectDetectionUseCase.OutputResult> {
    @Serializable
    data class Ui(
        @SerialName("pretty_name") val text: String? = null,
        val image: String? = null,
    )

    @Serializable
    data class Config(
        @SerialName("efficacy_threshold") val efficacyThreshold: Float = 0.85f,
        @SerialName("max_retry_count") val maxRetryCount: Int = 3,
    )

    @Serializable
    data class IntermediateResult(
        val path: String,
    )

    @Serializable
    data class OutputResult(
        @SerialName("drsImagePath") val paths: List<String>? = mutableListOf(),
        @SerialName("efficacy_rate") val efficacyRate: Float? = 0f,
        @SerialName("isEfficacy_acceptable_flag") val efficacyRateFlag: Boolean? = false,
        val isDrsTaken: Boolean?=false,
        ) : OutputSerialization {

        override fun convertToString(): String {
            val json = JsonHelper.json
            json.serializersModule
            // Encodes with this class's generated serializer under JsonHelper's shared Json
            // settings, so the keys are the SerialName ones, such as "drsImagePath" for paths.
            return json.encodeToString(serializer(), this)
        }
    }
}
