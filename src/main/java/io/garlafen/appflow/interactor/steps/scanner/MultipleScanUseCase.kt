/*
 * Declares the data contract for a step use case that scans several items. Config and Ui are
 * serializable inputs that set validation rules and screen options. Output is the step's result
 * and can encode itself to JSON. The other nested types carry scan progress, raw scan results and
 * child validation results.
 */
package io.garlafen.appflow.interactor.steps.scanner

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.scanner.ChildCnData
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface MultipleScanUseCase :
    StepUseCase<MultipleScanUseCase.Config, MultipleScanUseCase.Ui, MultipleScanUseCase.Output> {

    /**
     * The parent-to-child map is nullable but defaults to empty. A decoded Output with no map
     * therefore holds an empty map rather than null, unless null is given explicitly.
     */
    @Serializable
    data class Output(
        val taskIds: List<String>,
        val mapOfParentCnAndChildScannedCn: Map<String, List<String>>? = emptyMap(),
        val isPartialPicked: Boolean = false,
    ) : OutputSerialization {
        /**
         * Encodes with the generated Output serializer through the shared JsonHelper.json
         * instance, so that instance's settings decide the shape of the resulting string.
         */
        override fun convertToString(): String {
            val json = JsonHelper.json
            json.serializersModule
            return json.encodeToString(Output.serializer(), this)
        }
    }


    /**
     * Init carries no data, while ScannedItems pairs the scanned values with the options still
     * counted as valid.
     */
    sealed class IntermediateResponse() {
        object Init : IntermediateResponse()
        data class ScannedItems(
            val items: List<String>,
            val validOptions: List<String>
        ) :
            IntermediateResponse()
    }


    @Serializable
    data class ChildValidation(val childValidation: List<String>)


    @Serializable
    data class ChildValidationResult(
        val cnData: ChildCnData?,
        val error: String?
    )

    @Serializable
    data class ScanResult(val data: String?, val error: String?)


    /**
     * Three fields map to snake_case JSON keys through SerialName. showCounter keeps its property
     * name as the key.
     */
    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
        val showCounter: Boolean = false,
        @SerialName("scanner_text_input_hint")
        val scannerTextInputHint: String? = null,
        @SerialName("hide_back_button")
        val hideBackButtonByConfig: Boolean? = false,
    )


    interface Input {
        fun getOriginalData(): Any?
        fun getOutput(): Any?
        fun getIdentifier(): String
        fun matches(input: String): Boolean
    }

    /**
     * Omitted keys take these defaults: scanner_type is "single_full_scanner", is_partial is true,
     * show_valid_options_on_screen is true, and all flags left unset are false.
     */
    @Serializable
    data class Config(
        val maxConsignmentCount: Int? = null,
        val validationRegex: List<String>? = null,
        val restrictedOfflineUpdateRegex: List<String>? = null,
        val isCnValidationEnabled: Boolean = false,
        val inputList: List<Input>? = null,
        @SerialName("scanner_type")
        val scannerType: String? = "single_full_scanner",
        @SerialName("validation_type")
        val validationType: String? = null,
        val scanAndPop: Boolean = false,
        @SerialName("is_partial")
        val isPartial: Boolean = true,
        @SerialName("show_valid_options_on_screen")
        val showValidOptionsOnScreen: Boolean = true,
        @SerialName("is_parent_validation_enable")
        val isParentValidation: Boolean = false
    )
}
