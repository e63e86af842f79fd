/*
 * Routes events from the quality-check screen during one flow step. A success or back status
 * resumes a suspended continuation with the step's outcome. Intermediate requests run the fetch,
 * update or image-upload use case on a background scope and send the result back through the
 * FlowCommunicator. Intermediate requests may arrive any number of times before the final status.
 * Each one launches its own coroutine, and nothing orders their replies.
 */
package io.garlafen.appflow.domain.steps.qualitycheck

import com.garlafen.ondemand.core.framework.network.somethingWentWrongSnack

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.qualitycheck.FetchQCDataUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.QualityCheckUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdateQCDataUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UploadQCImageUseCase

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the continuation of one quality-check step, so one instance serves exactly one screen
 * session.
 */
class QualityCheckIntermediateHandler(
    private val fetchQCDataUseCase: FetchQCDataUseCase,
    private val updateQCDataUseCase: UpdateQCDataUseCase,
    private val uploadQCImageUseCase: UploadQCImageUseCase,
    private val input: FlowCommunicator,
    private val cont: Continuation<Pair<StepStatus, QualityCheckUseCase.Output?>>,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : IntermediateHandler {
    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        when (stepStatus) {
            // A continuation may be resumed only once, so a second success or back for the same
            // handler is not allowed. The safe cast yields a null output, instead of throwing,
            // when the result is not an Output.
            StepStatus.success -> cont.resume(stepStatus to (result as? QualityCheckUseCase.Output))
            // Going back ends the step with no output, and any result passed along is ignored.
            StepStatus.back -> cont.resume(stepStatus to null)
            // Other statuses are not sent by the quality-check screen.
            StepStatus.childBack, StepStatus.failure, StepStatus.pending, StepStatus.skip, StepStatus.terminateFlow -> Unit
            // Here the result chooses the request. A result of any other type matches no branch
            // and is ignored.
            StepStatus.intermediate -> {
                when (result) {
                    is QualityCheckUseCase.IntermediateInput.FetchQCData -> {
                        // The default scope runs on Dispatchers.IO, so the use-case calls run off
                        // the caller's thread.
                        scope.launch {
                            val qcData = fetchQCDataUseCase()
                            // The fetched data is forwarded as it is, with no separate error reply
                            // for this request.
                            input.intermediateResult(QualityCheckUseCase.IntermediateOutput.FetchedQCData(qcData.data))
                        }
                    }
                    is QualityCheckUseCase.IntermediateInput.UpdateQCData -> {
                        scope.launch {
                            val qcData = updateQCDataUseCase(result.consignments)
                            // Only the update reports failure back. The reply carries the error
                            // data, or the generic snack when the error data is null.
                            if (qcData.isSuccess) {
                                input.intermediateResult(
                                    QualityCheckUseCase.IntermediateOutput.OnUpdatedQCData()
                                )
                            } else {
                                input.intermediateResult(
                                    QualityCheckUseCase.IntermediateOutput.OnUpdatedQCDataError(
                                        qcData.errorData ?: somethingWentWrongSnack
                                    )
                                )
                            }
                        }
                    }

                    is QualityCheckUseCase.IntermediateInput.ImageUpload -> {
                        scope.launch {
                            val imageUpload = uploadQCImageUseCase(
                                UploadQCImageUseCase.Input(
                                    imageLocalPath = result.imagePath
                                )
                            )
                            if (imageUpload.isSuccess) {
                                // The image list is changed on the same object that came with the
                                // request, and that object is sent back.
                                val updatedQCData = result.qcData
                                val clickedImages = updatedQCData.clickedImages
                                // The uploaded value is appended, and any nulls are dropped. For
                                // example, [a, b] plus c becomes [a, b, c], while a null upload
                                // value leaves [a, b].
                                updatedQCData.clickedImages = (clickedImages + imageUpload.getOrNull()).filterNotNull()
                                input.intermediateResult(
                                    QualityCheckUseCase.IntermediateOutput.OnImageUploaded(
                                        updatedQCData
                                    )
                                )
                            } else {
                                // A failed upload leaves the image list unchanged and sends only
                                // the error.
                                input.intermediateResult(
                                    QualityCheckUseCase.IntermediateOutput.OnImageUploadError(
                                        imageUpload.errorData ?: somethingWentWrongSnack
                                    )
                                )
                            }
                        }

                    }
                }
            }
        }

    }
}
