/*
 * Declares the comment step's contract: it binds an empty config, nullable UI text and a nullable
 * comment output to StepUseCase, and the output serializes itself to JSON.
 */
package io.garlafen.appflow.interactor.steps.comment

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface CommentUseCase : StepUseCase<CommentUseCase.Config, CommentUseCase.Ui, CommentUseCase.Output> {
    @Serializable
    object Config

    /**
     * Both fields default to null, so UI JSON missing pretty_name or hint_text still decodes.
     */
    @Serializable
    data class Ui(
        @SerialName("pretty_name") val title: String? = null,
        @SerialName("hint_text") val hintText: String? = null
    )

    @Serializable
    data class Output(val comment: String? = null) : OutputSerialization {
        /**
         * Encodes this Output with the shared JsonHelper.json instance, producing a JSON object
         * with a comment key.
         */
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(this)
        }
    }
}
