package io.garlafen.appflow.interactor.steps.cnList

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The consignment list of a pickup: the rider scans consignments and ends the pickup as picked,
 * partly picked or failed; each ending runs its branch ("success_config", "partial_config",
 * "failure_config", "scanner_config").
 */
interface CnListUseCase : StepUseCase<CnListUseCase.Config, CnListUseCase.Ui, CnListUseCase.Output> {
    @Serializable
    object Config

    @Serializable
    data class Ui(@SerialName("pretty_name") val title: String? = null)

    @Serializable
    data class Output(
        val scannedConsignment: List<String> = emptyList(),
        val unScannedConsignment: List<String> = emptyList(),
        val mapOfParentAndChildCns: Map<String, List<String>> = emptyMap(),
        val isPartialPicked: Boolean = false,
    ) : OutputSerialization {
        override fun convertToString(): String = JsonHelper.json.encodeToString(serializer(), this)
    }

    /** What the screen sends while the step runs. */
    sealed class InputType {
        data class SetInitialData(val output: Output) : InputType()
        data class ExecuteChildStep(val cns: List<String>, val configKey: String) : InputType()
    }

    /** How the pickup ended. */
    sealed class Flow {
        object Success : Flow()
        object Partial : Flow()
        object Failure : Flow()
    }
}
