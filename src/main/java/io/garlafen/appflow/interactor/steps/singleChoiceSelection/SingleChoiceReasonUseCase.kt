/*
 * Defines a StepUseCase typed by Config, Ui and Input, along with the JSON shapes of those types.
 * Config holds the reasons as a list of Input values, and isReasonCategoryEnabled and
 * reasonCategoryList sit alongside them. Each list entry decodes through InputReasonSerializer,
 * which picks the concrete class from its "type" field.
 */
package io.garlafen.appflow.interactor.steps.singleChoiceSelection

import io.garlafen.appflow.interactor.flow.DependencyFlowMatcher
import io.garlafen.appflow.interactor.steps.StepUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.data.ReasonCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface SingleChoiceReasonUseCase :
    StepUseCase<SingleChoiceReasonUseCase.Config, SingleChoiceReasonUseCase.Ui, SingleChoiceReasonUseCase.Input> {

    @Serializable
    data class Config(
        @SerialName("is_reason_category_enabled")
        val isReasonCategoryEnabled: Boolean = false,
        @SerialName("reason_list")
        val reasonList: List<Input>? = arrayListOf(),
        @SerialName("reason_category_list")
        val reasonCategoryList: List<ReasonCategory>? = arrayListOf(),
    )


    @Serializable(with= InputReasonSerializer::class)
    interface Input : DependencyFlowMatcher {

        val identifier: String
        val media_config: ImageCaptureUseCase.Config?
        val message: String
        val type: String

        val originalData: Input
        val selectedOutput: Input
        fun matches(other: Input): Boolean
    }

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
        @SerialName("hide_back_button")
        val hideBackButtonByConfig: Boolean? = false,
    )

    enum class MetadataParams {
        SelectedReasonName
    }
}
