/*
 * Declares the contract for a step that groups checklist questions: its JSON config, UI label and
 * visibility control, and the inputs it accepts to complete, retry or run a child step.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

import io.garlafen.appflow.interactor.data.StepVisibility
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface QuestionGroupUseCase :
    StepUseCase<QuestionGroupUseCase.Config, QuestionGroupUseCase.UI, QuestionUseCase.Output> {

    /**
     * When the show_summary key is absent from the JSON, it decodes to false.
     */
    @Serializable
    class Config(
        val show_summary:Boolean = false
    )


    /**
     * The label property is read from and written to the JSON key pretty_name.
     */
    @Serializable
    data class UI(
        @SerialName("pretty_name")
        val label: String,
    )

    @Serializable
    data class Control(
        val visibility: StepVisibility? = null
    )

    /**
     * Inputs for this use case.
     */
    sealed class InputType {
        object CompleteQCChecklist : InputType()
        object RetryQcCheckList:InputType()

        /**
         * Because data is typed Any, the receiver has to cast it, and it is not serialized.
         * branchName travels with it.
         */
        data class ExecuteChildStep(
            val data: Any,
            val branchName: String,
        ) : InputType()

    }
}
