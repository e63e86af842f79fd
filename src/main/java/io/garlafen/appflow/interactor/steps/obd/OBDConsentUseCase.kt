/*
 * Declares the contract for a step use case typed by three serializable models: a config holding
 * an optional instruction, a UI model with an optional title, and an output that turns itself into
 * JSON. Nested sealed types pair a request for order data by reference number with its possibly
 * null result.
 */
package io.garlafen.appflow.interactor.steps.obd

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.Instruction
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface OBDConsentUseCase:
    StepUseCase<OBDConsentUseCase.Config, OBDConsentUseCase.Ui, OBDConsentUseCase.Output> {
    @Serializable
    data class Config(
        val instruction: Instruction? = null
    )

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
    )


    @Serializable
    data class Output(
        val isSuccess: Boolean?
    ): OutputSerialization {
        /**
         * Encoding goes through the shared JsonHelper.json instance, so that instance's settings
         * shape the string.
         */
        override fun convertToString(): String =
            JsonHelper.json.encodeToString(this)
    }

    sealed class InputType {
        data class GetOrderData(val referenceNumber: String): InputType()
    }

    sealed class OutputType {
        /**
         * Consumers must handle a null order.
         */
        data class OrderData(val data: CurrentOrderData?): OutputType()
    }
}
