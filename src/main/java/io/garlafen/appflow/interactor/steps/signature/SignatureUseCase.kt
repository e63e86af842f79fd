/*
 * Declares the configuration, UI and output types for a signature step; the output holds an image
 * path and turns itself into a JSON string through the shared JsonHelper encoder.
 */
package io.garlafen.appflow.interactor.steps.signature

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface SignatureUseCase : StepUseCase<SignatureUseCase.Config, SignatureUseCase.Ui, SignatureUseCase.Output> {

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
    )

    @Serializable
    object Config

    @Serializable
    data class Output(
        var imagePath: String,
    ) : OutputSerialization {

        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(this)
        }
    }
}
