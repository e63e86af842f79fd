/*
 * Sends a step, chosen by its type, to a use case held by AppFlowDependencyHelper, then tags the
 * result with the step's action id and its parent, branch and reference keys. The status then
 * decides what happens in the store. Back statuses drop the step's stored data. Any other status
 * is inserted as a transaction row, but only when the input asks for it. The tagged output is
 * returned in every case.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.transformInputAndInvoke

/**
 * Runs one step through the use case that its type names, then stores its result in the flow's
 * transaction (or drops the stored result when the rider went back).
 */
class ExecuteStepUseCaseImpl(
    private val appFlowDependencyHelper: AppFlowDependencyHelper
) : ExecuteStepUseCase {

    /**
     * input.step picks the branch. transactionId, parentId, branchStepId and shouldSaveOutput are
     * used only after the use case returns.
     */
    override suspend fun invoke(input: ExecuteStepUseCase.Input): AppFlowOutput<*> {
        val helper = appFlowDependencyHelper
        val step = input.step
        // This when has no else branch, so a new step type fails to compile until it gets a branch
        // here.
        val result: AppFlowOutput<*> = when (step.type) {
            StepConst.SingleChoiceReason -> helper.singleChoiceReasonUseCase.transformInputAndInvoke(input)
            StepConst.MultiScanner -> helper.multipleScanUseCase.transformInputAndInvoke(input)
            StepConst.ImageCapture -> helper.imageCaptureUseCase.transformInputAndInvoke(input)
            StepConst.KYC -> helper.kycUseCase.transformInputAndInvoke(input)
            StepConst.Signature -> helper.signatureUseCase.transformInputAndInvoke(input)
            StepConst.OtpDialog -> helper.otpUseCase.transformInputAndInvoke(input)
            StepConst.Relation -> helper.relationUseCase.transformInputAndInvoke(input)
            StepConst.Otp2faScd -> helper.otp2FaScdUseCase.transformInputAndInvoke(input)
            StepConst.Otp2faNdc -> helper.otp2FaNdcUseCase.transformInputAndInvoke(input)
            StepConst.Pieces -> helper.piecesUseCase.transformInputAndInvoke(input)
            StepConst.Comment -> helper.commentUseCase.transformInputAndInvoke(input)
            StepConst.CNList -> helper.cnListUseCase.transformInputAndInvoke(input)
            StepConst.CountEdit -> helper.cnEditCountUseCase.transformInputAndInvoke(input)
            // Object detection and routing labels share one use case, but each step's own type
            // still goes into the stored row.
            StepConst.ObjectDetection, StepConst.RoutingLabel ->
                helper.objectDetectionUseCase.transformInputAndInvoke(input)
            StepConst.Payment -> helper.paymentUseCase.transformInputAndInvoke(input)
            StepConst.Reschedule -> helper.rescheduleUseCase.transformInputAndInvoke(input)
            StepConst.FetchAddress -> helper.fetchAddressUseCase.transformInputAndInvoke(input)
            StepConst.QualityCheck -> helper.qualityCheckUseCase.transformInputAndInvoke(input)
            StepConst.CompletePickupV2 -> helper.completePickupV2UseCase.transformInputAndInvoke(input)
            StepConst.QuestionGroup -> helper.questionGroupUseCase.transformInputAndInvoke(input)
            StepConst.Question -> helper.questionUseCase.transformInputAndInvoke(input)
            StepConst.QuestionSummary -> helper.questionSummaryUseCase.transformInputAndInvoke(input)
            StepConst.PieceReview -> helper.pieceReviewUseCase.transformInputAndInvoke(input)
            StepConst.OBDConsent -> helper.obdConsentUseCase.transformInputAndInvoke(input)
            StepConst.Action -> helper.actionUseCase.transformInputAndInvoke(input)
            StepConst.OnlineStep -> helper.onlineUseCase.transformInputAndInvoke(input)
            // These types have no use case of their own: they pass with no output.
            StepConst.Loading, StepConst.QC_PARENT, StepConst.QC_STEPS ->
                AppFlowOutput<Any>(step.action_id, step.type, StepStatus.success, null)
        }
        // The keys that getParentId/getBranchStepId/getReferenceNumber read, so the result nests
        // under its parent like one read back from the store.
        val output = result.copy(
            key = step.action_id,
            extraDetails = (result.extraDetails ?: emptyMap()) + mapOf(
                "parent_id" to (input.parentId ?: ""),
                "branch_step_id" to (input.branchStepId ?: ""),
                "reference_number" to (step.referenceNumber ?: "")
            ).filterValues { it.isNotEmpty() }
        )
        val dao = helper.appFlowDao
        // back and childBack remove the step's stored data by transaction, action id and reference
        // number instead of saving it, whatever shouldSaveOutput says.
        when (output.status) {
            StepStatus.back, StepStatus.childBack ->
                dao.removeDataForBack(input.transactionId, step.action_id, step.referenceNumber)
            else -> if (input.shouldSaveOutput) {
                // In the stored row, status is its string form. response is the output's
                // serialized text when the output implements OutputSerialization, and an empty
                // string otherwise. parentId and branchId go in as given, null included.
                dao.insertTransactionStepsTable(
                    transactionId = input.transactionId,
                    actionId = step.action_id,
                    type = step.type,
                    status = output.status.status,
                    response = (output.output as? OutputSerialization)?.convertToString() ?: "",
                    parentId = input.parentId,
                    branchId = input.branchStepId,
                    referenceNumber = step.referenceNumber,
                )
            }
        }
        // The key is always the step's action id. Empty keys are filtered only from the added map.
        // For example, with parentId null, branchStepId "b1" and no reference number, only
        // branch_step_id is added, and a parent_id the use case set itself keeps its value. A
        // non-empty added value replaces the use case's value under the same name.
        return output
    }
}
