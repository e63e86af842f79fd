/*
 * Defines the data shapes for a one-time-password step; the interface binds StepUseCase to its own
 * Config, Ui and Output types. Config and Ui are read from JSON by kotlinx.serialization under
 * snake_case SerialName keys. Intermediate inputs ask to show skip reasons, resend a code or
 * verify one, and each result is reported as an IntermediateOutput.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase

interface Otp2FaUseCase : StepUseCase<Otp2FaUseCase.Config, Otp2FaUseCase.Ui, Otp2FaUseCase.Output> {

    @kotlinx.serialization.Serializable
    data class Ui(
        @kotlinx.serialization.SerialName("pretty_name")
        val title: String? = null
    )

    /**
     * Every field has a default, so decoding still succeeds when any key is missing; both lists
     * then start empty.
     */
    @kotlinx.serialization.Serializable
    data class Config(
        @kotlinx.serialization.SerialName("show_alternate_phone_number")
        val showAlternatePhoneNumber: String? = null,
        @kotlinx.serialization.SerialName("skip_sms_reasons_list")
        val skipReasonsList: List<SmsSkipReason> = mutableListOf(),
        @kotlinx.serialization.SerialName("skip_sms_regex_list")
        val skipRegexList: List<String> = mutableListOf(),
        @kotlinx.serialization.SerialName("otp_input_hint")
        val inputHintText: String? = null,
        @kotlinx.serialization.SerialName("resend_otp_text")
        val resendHintText: String? = null,
    )

    data class IntermediateInput(val type: IntermediateInputType)
    sealed class IntermediateInputType {
        /**
         * A data class needs at least one constructor property, which is why this carries an
         * unused nullable field.
         */
        data class ShowSkipReasons(val dummy: Any? = null) :
            IntermediateInputType()

        data class ResendOtp(
            val phoneNumber: String?,
            val isFromInput: Boolean = false
        ) :
            IntermediateInputType()

        data class VerifyOtp(val otp: String) :
            IntermediateInputType()
    }

    /**
     * Carries the IntermediateInputType it answers; error stays null unless one is supplied.
     */
    data class IntermediateOutput(
        val type: IntermediateInputType,
        val isSuccess: Boolean,
        val error: ErrorData? = null
    )

    @kotlinx.serialization.Serializable
    data class Output(
        val otp: String? = null,
        val skipSmsReason: String? = null,
        val skipSmsReasonId: String? = null
    ) : OutputSerialization {
        /**
         * The generated serializer names Output keys after the properties as written, since none
         * has a SerialName.
         */
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(
                serializer(),
                this
            )
        }
    }


}
