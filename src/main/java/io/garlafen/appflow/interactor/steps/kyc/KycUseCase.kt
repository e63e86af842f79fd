/*
 * Declares the contract for a KYC step. JSON-decoded Config and Ui models set up the step. The
 * user's document details come back as an Output that encodes itself to JSON. Action describes
 * validation requests, and ActionEvents carries the loading and completion signals.
 */
package io.garlafen.appflow.interactor.steps.kyc

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.kyc.KycListItem
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface KycUseCase : StepUseCase<KycUseCase.Config, KycUseCase.Ui, KycUseCase.Output> {

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null
    )

    /**
     * Every field has a default, so keys missing from the JSON decode to null, or to false for
     * validate_kyc_delivery.
     */
    @Serializable
    data class Config(
        @SerialName("kyc_type") val kycType: String? = null,
        @SerialName("kyc_photo") val kycPhoto: String? = null,
        @SerialName("kyc_number") val kycNumber: String? = null,
        @SerialName("kyc_name") val kycName: String? = null,
        @SerialName("photo_poc") val photoPoc: String? = null,
        @SerialName("validate_kyc_delivery") val isValidationEnable: Boolean? = false,

        @SerialName("kyc_list")
        var kycList: List<KycListItem>? = null
    )

    @Serializable
    data class Output(
        val docNumber : String?,
        val docName : String?,
        val docType : KycListItem?,
        val dob : String?,
        val kycImageProof : String?,
        val isDocNameValidated: Boolean
    ) : OutputSerialization {
        /**
         * JSON keys come from the property names, because Output declares no SerialName overrides.
         */
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(this)
        }
    }

    sealed class Action {
        data class Validate(val userInput: Output) : Action()
        /**
         * Unlike Validate, this action carries three plain strings instead of a full Output.
         */
        data class ValidateName(val referenceNumber: String, val consigneeName: String, val kycDocName: String) : Action()
    }

    sealed class ActionEvents {
        data class Loading(val isLoading: Boolean) : ActionEvents()
        /**
         * The result is typed as Any, so receivers must cast it to use it.
         */
        data class OnComplete(val result: UseCaseResult<Any>) : ActionEvents()
    }
}
