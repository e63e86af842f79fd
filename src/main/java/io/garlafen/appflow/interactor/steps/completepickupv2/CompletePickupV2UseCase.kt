/*
 * Defines the contract for a pickup-completion step as a StepUseCase typed by an empty Config, a
 * serializable Ui and a fieldless Output. Two sealed hierarchies list the intermediate messages:
 * inputs for init with the codes to scan, a completion swipe and a validated scan, and outputs for
 * scanned codes, errors, loading and fetched order data.
 */
package io.garlafen.appflow.interactor.steps.completepickupv2

import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface CompletePickupV2UseCase : StepUseCase<CompletePickupV2UseCase.Config, CompletePickupV2UseCase.Ui, CompletePickupV2UseCase.Output> {

    object Config

    sealed class IntermediateInput {
        @Serializable
        data class OnInit(val totalToBeScanned:Set<String>) : IntermediateInput()
        @Serializable
        data class OnPickupCompleteSwipe(val checkGeofence:Boolean=true):IntermediateInput()
        @Serializable
        data class ScanWithValidation(val originalValue:String):IntermediateInput()
    }

    sealed class IntermediateOutput {
        @Serializable
        data class OnScan(val scanned: Set<String>) : IntermediateOutput()
        @Serializable
        data class Error(val error: ErrorData) : IntermediateOutput()
        @Serializable
        data class Loading(val isLoading: Boolean) : IntermediateOutput()
        @Serializable
        data class OnInitialDataFetch(val orderData: List<FetchCurrentOrdersUseCase.OrderData>, val allowPickupWithoutStorageLocation:Boolean=false) : IntermediateOutput()
    }

    @Serializable
    object Output : OutputSerialization {
        override fun convertToString(): String {
            // Output has no properties, so its encoded form carries no fields.
            return JsonHelper.json.encodeToString(this)
        }
    }

    /**
     * Maps JSON keys pretty_name and hide_back_button; when absent, title is null and
     * hideBackButtonByConfig is false.
     */
    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
        @SerialName("hide_back_button")
        val hideBackButtonByConfig: Boolean? = false,
    )

}
