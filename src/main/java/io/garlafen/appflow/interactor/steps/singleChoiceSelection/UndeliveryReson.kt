/*
 * Models one undelivery reason as a single-choice option: it serves as its own original and
 * selected value, serializes itself to JSON through the shared helper, and matches other options
 * by id.
 */
package io.garlafen.appflow.interactor.steps.singleChoiceSelection

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.ResultExpression
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
data class UndeliveryReson(
    val id: String,
    val name: String,
    override val media_config: ImageCaptureUseCase.Config? = null,
    override val type: String = "undelivery_reason"
) : SingleChoiceReasonUseCase.Input, OutputSerialization {

    override val identifier: String
        get() = id

    override val message: String
        get() = name

    override val originalData: UndeliveryReson
        get() = this

    override val selectedOutput: UndeliveryReson
        get() = this

    override fun convertToString(): String {
        return JsonHelper.json.encodeToString(this)
    }

    /**
     * Only another UndeliveryReson with the same id matches; names and media config are ignored.
     */
    override fun matches(other: SingleChoiceReasonUseCase.Input): Boolean {
        return when (other) {
            is UndeliveryReson -> other.id == id
            else -> false
        }
    }

    override fun matches(data: Map<String, String>): String {
        // Uses the reason's name as the lookup key and returns the string "false" when that key is
        // absent.
        return data[name] ?: "false"
    }
}
