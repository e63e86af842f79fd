/*
 * Defines the dialer step's contract: the config, UI and output types passed to StepUseCase, with
 * JSON keys fixed by SerialName. Config values are read as raw strings and compared against the
 * ActionType wire values. Output encodes itself to JSON through JsonHelper's shared format.
 */
package io.garlafen.appflow.interactor.steps.dialer

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat

interface ActionUseCase : StepUseCase<ActionUseCase.Config, ActionUseCase.Ui, ActionUseCase.Output> {

    @Serializable
    data class Config(
        @SerialName("action_type")
        val actionType: String? = null,
        @SerialName("act_on_launch")
        val actOnLaunch: Boolean? = null,
        @SerialName("call_type")
        val callType: String? = null,
        @SerialName("phone_number")
        val phoneNumber: String? = "",
        @SerialName("display_message")
        val displayMessage: String? = "",
        @SerialName("action_button_icon")
        val actionButtonIcon: String? = "",
        @SerialName("action_button_name")
        val actionButtonName: String? = "",
        @SerialName("secondary_button_name")
        val secondaryButtonName: String? = "",
        @SerialName("secondary_button_icon")
        val secondaryButtonIcon: String? = null,
        @SerialName("secondary_action_type")
        val secondaryButtonAction: String? = null,
        @SerialName("proceed_only_after_verification")
        val proceedOnlyAfterVerification: Boolean? = null,
        @SerialName("callback_retry_delay_millis")
        val callbackRetryDelayMillis: Long? = null,
    ) {
        /**
         * The comparison is exact and case-sensitive, so null, "Callback" or any unknown type
         * gives false.
         */
        fun isActionTypeCallback(): Boolean {
            return ActionType.Callback.type == actionType
        }
        /**
         * A null, empty or whitespace-only name means no secondary button, even when an icon or
         * secondary action type is set.
         */
        fun hasSecondaryActionButton(): Boolean {
            return !secondaryButtonName.isNullOrBlank()
        }
    }

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
        @SerialName("hide_back_button")
        val hideBackButtonByConfig: Boolean? = false,
    )


    @Serializable
    data class Output(val isSuccess: Boolean?) : OutputSerialization {
        override fun convertToString(): String {
            val jsonSerializer: StringFormat = JsonHelper.json
            // Uses the generated Output serializer with the app-wide JSON settings, so the key is
            // "isSuccess".
            return jsonSerializer.encodeToString(Output.serializer(), this)
        }
    }

    sealed class OutputType {
        data class ActionScreenData(val referenceNumber: String, val reasonName: String) : OutputType()
    }

    /**
     * Each type string is the value expected in the action_type config field.
     */
    enum class ActionType(val type: String) {
        Dial("dial"),
        Callback("callback"),
        CheckCallbackStatus("check_callback_status")
    }

    sealed class InputType {
        data object FetchActionScreenData : InputType()
    }
}
