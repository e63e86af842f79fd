/*
 * Defines the contract and data shapes for a quality-check question step in an app flow: a step
 * use case typed by a config, UI text and an output. Config and UI are decoded from JSON, with
 * snake_case keys mapped through SerialName. Output holds the chosen option codes and captured
 * images, and it serializes itself through JsonHelper.json. The step takes input as InputType
 * events (submit, complete, run a child step for a branch, retry) and reports back through
 * ActionEvents: loading state, the submit result and the data to set up the screen.
 * getSimplifiedOutput reduces an Output to one ResultExpression for each answer code.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.ResultExpression
import io.garlafen.appflow.interactor.data.StepVisibility
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import io.garlafen.appflow.models.QcCheckListResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface QuestionUseCase : StepUseCase<QuestionUseCase.Config, QuestionUseCase.UI, QuestionUseCase.Output> {


    sealed class InputType {
        data class SubmitQcCheckList(
            val request: Output,
        ) : InputType()

        data class CompleteQCChecklist(
            val response: Output,
        ) : InputType()

        /**
         * Carries the user's answer into a child step picked by branchName. Because data is typed
         * Any, the receiver must cast it before use. Media details are optional, but the text
         * answer and the checkbox list are always required.
         */
        data class ExecuteChildStep(
            val data: Any,
            val branchName: String,
            val mediaCaptureDetails: List<ImageCaptureDetails>? = null,
            val answerByUser: String,
            val selectedCheckBoxes: List<String>,
        ) : InputType()

        data object RetryQcCheckList : InputType()
    }

    sealed class ActionEvents {
        data class Loading(
            val isLoading: Boolean,
        ) : ActionEvents()

        data class OnSubmitComplete(
            val result: UseCaseResult<QcCheckListResponse>,
        ) : ActionEvents()

        /**
         * previousOutput is nullable, so screen setup must handle having no earlier output to
         * restore.
         */
        data class ScreenInitData(
            val showBackOption: Boolean,
            val previousOutput: AppFlowOutput<Output>?,
        ) : ActionEvents()
    }

    /**
     * The JSON key "title" maps to pieceDetails, not to screenTitle. Both fields default to null,
     * so either key may be missing.
     */
    @Serializable
    data class UI(
        @SerialName("pretty_name")
        val screenTitle: String? = null,
        @SerialName("title")
        val pieceDetails: String? = null,
    )

    /**
     * question, description, referenceImageList, optionType and options have no default values,
     * unlike the last three fields. isPartial has no SerialName, so its JSON key is "isPartial".
     * imageCaptureDetails is a var and can be replaced after decoding.
     */
    @Serializable
    data class Config(
        val question: String?,
        val description: List<String>?,
        @SerialName("reference_image_list") val referenceImageList: List<String?>?,
        @SerialName("option_type") val optionType: String?,
        val options: List<OptionsData?>?,
        @SerialName("image_required") val imageRequired: Boolean? = false,
        val isPartial: Boolean? = false,
        @SerialName("image_capture_details") var imageCaptureDetails: List<ImageCaptureDetails>? = null,
    )

    @Serializable
    data class InterMediateOutput(
        val apiStatus: Boolean,
    ) : OutputSerialization {
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(this)
        }
    }

    /**
     * The property names are already snake_case, so the JSON keys match them as written. isFailed
     * is a var and can be set after the output is built.
     */
    @Serializable
    data class Output(
        val action_id: String,
        val option_type: String,
        val questionDescription: List<String>,
        val answers: List<OptionAnswer>,
        val image_capture_details: List<ImageCaptureAnswer>? = null,
        var isFailed: Boolean? = null,
        val description: List<String>? = null,
    ) : OutputSerialization {
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(this)
        }

        /**
         * Keeps the order of answers. For example, codes "A" and "B" give two expressions with
         * results "A" and "B", and an empty answers list gives an empty result.
         */
        override fun getSimplifiedOutput(): List<ResultExpression> {
            return answers.map { item ->
                ResultExpression(result = item.code)
            }
        }
    }

    @Serializable
    data class ImageCaptureAnswer(
        val name: String,
        var url: String?,
    )

    @Serializable
    data class OptionAnswer(
        val code: String,
        val image_capture_details: List<ImageCaptureAnswer>? = null,
    )

    @Serializable
    data class Action(
        val visibility: StepVisibility? = null,
    )

    /**
     * expectedAnswer has no SerialName and is a separate field from is_expected_answer. isSelected
     * is a mutable flag that starts as false.
     */
    @Serializable
    data class OptionsData(
        val code: String?,
        val option: String?,
        val description: List<String>? = null,
        val expectedAnswer: Boolean?,
        @SerialName("selected_by_user") val selectedByUser: Boolean?,
        @SerialName("is_expected_answer") val isExpectedAnswer: Boolean?,
        @SerialName("image_capture_details") val imageCaptureDetails: List<ImageCaptureDetails>? = null,
        var isSelected: Boolean = false,
    )

    @Serializable
    data class ImageCaptureDetails(
        val name: String,
        val description: List<String>?,
        var path: String?,
    )

    @Serializable
    sealed class AnswerType {
        @Serializable
        data class CheckBoxAnswer(
            val checkboxOptions: List<String>,
        ) : AnswerType()

        @Serializable
        data class FreeTextAnswer(
            val placeholder: String,
        ) : AnswerType()

        @Serializable
        data class RadioButtonAnswer(
            val radioButtonOptions: List<String>,
        ) : AnswerType()
    }

    @Serializable
    data class AnswerResponse(
        val answer: AnswerType?,
        val media: List<Media>?,
    )

    @Serializable
    data class Media(
        val path: String?,
        val source: String?,
    )
}
