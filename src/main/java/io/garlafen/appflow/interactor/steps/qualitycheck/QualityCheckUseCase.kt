/*
 * Defines the contract of a quality-check step: its serializable config, its UI strings and an
 * empty output, plus sealed message types exchanged while the step runs. Inputs ask to fetch QC
 * data, push updated consignments or upload an image for one QCData, and outputs report fetched
 * data, upload results and update success or failure.
 */
package io.garlafen.appflow.interactor.steps.qualitycheck

import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.appflow.interactor.steps.StepUseCase
import io.garlafen.appflow.models.QCData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface QualityCheckUseCase : StepUseCase<QualityCheckUseCase.Config, QualityCheckUseCase.Ui, QualityCheckUseCase.Output> {
    enum class QualityCheckType(val type: String) {
        TASK("task")
    }

    @Serializable
    data class Config(val type: QualityCheckType = QualityCheckType.TASK)

    object Output

    @Serializable
    data class Ui(@SerialName("pretty_name") val screenTitle: String? = null, @SerialName("title") val pieceDetails: String? = null)

    @Serializable
    sealed class IntermediateInput {
        @Serializable
        class FetchQCData : IntermediateInput()

        @Serializable
        class UpdateQCData(val consignments: List<QCData>) : IntermediateInput()

        @Serializable
        class ImageUpload(val imagePath: String, val qcData: QCData) : IntermediateInput()
    }

    @Serializable
    sealed class IntermediateOutput {
        @Serializable
        class FetchedQCData(val data: List<QCData>) : IntermediateOutput()

        class OnImageUploadError(val error: ErrorData) : IntermediateOutput()

        class OnImageUploaded(val qcData: QCData) : IntermediateOutput()

        @Serializable
        class OnUpdatedQCData : IntermediateOutput()

        @Serializable
        class OnUpdatedQCDataError(val error: ErrorData) : IntermediateOutput()
    }
}
