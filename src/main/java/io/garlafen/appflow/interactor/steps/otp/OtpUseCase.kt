/*
 * Describes an OTP step as the three types StepUseCase takes, in the order Config, Ui and Output.
 * Config and Ui are serializable and read the snake_case JSON keys given by SerialName. Output
 * writes itself back to JSON through JsonHelper. The sealed Action classes carry what the user
 * does, and the sealed IntermediateOutput classes carry results that come before the final Output.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface OtpUseCase : StepUseCase<OtpUseCase.Config, OtpUseCase.Ui, OtpUseCase.Output> {

    /**
     * Every field is nullable and has a default, so a JSON object with missing keys still decodes;
     * a missing resend freeze becomes 20000 ms.
     */
    @Serializable
    data class Config(
        @SerialName("validation_type")
        val validationType: String? = null,
        @SerialName("otp_length")
        val otpLength: Int? = null,
        val otp: String? = null,
        @SerialName("max_retry")
        val maxRetry: Int? = null,
        @SerialName("show_resend")
        val showResend: Boolean? = false,
        @SerialName("otp_resend_freeze_millis")
        val otpResendFreezeMillis: Long? = 20000L,
        @SerialName("max_resend_attempts")
        val maxResendAttempts: Int? = null,
    )

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
        @SerialName("hide_back_button")
        val hideBackButtonByConfig: Boolean? = false,
        @SerialName("content_title")
        val contentTitle: String? = null,
        @SerialName("content_description")
        val contentDescription: String? = null,
        @SerialName("validation_type")
        val validationType: String? = null,
        @SerialName("otp_length")
        val otpLength: Int? = null,
        @SerialName("max_retry")
        val maxRetry: Int? = null,
    )

    @Serializable
    data class Output(
        val isSuccess: Boolean,
        val otp: String? = null,
    ) : OutputSerialization {
        /**
         * Encodes with the shared JsonHelper.json instance, so that instance's settings decide
         * whether a null otp is written out.
         */
        override fun convertToString(): String = JsonHelper.json.encodeToString(this)
    }

    sealed class IntermediateOutput {
        data class ConsentCodeVerification(
            val isSuccess: Boolean?,
            val error: String?,
        ) : IntermediateOutput()

        data class ResendOtp(
            val isResent: Boolean,
            val message: String,
        ) : IntermediateOutput()
    }

    /**
     * The input value is the otp for VerifyConsentCode and Verify, and the constant true for
     * Resend and both local verification results.
     */
    sealed class Action(val input: Any?) {

        data class VerifyConsentCode(
            val referenceNumber: String?,
            val otp: String?,
        ) : Action(otp)

        data class Verify(val otp: String) : Action(otp)

        object Resend : Action(true)

        data class LocalVerificationSuccess(
            val otp: String,
        ) : Action(true)

        data class LocalVerificationFailure(
            val otp: String,
        ) : Action(true)
    }
}

/**
 * Works out to 20 * 1000 = 20000, the same number as Config's otpResendFreezeMillis default.
 */
const val DEFAULT_OTP_RESEND_FREEZE_SECONDS = 20 * 1000L
