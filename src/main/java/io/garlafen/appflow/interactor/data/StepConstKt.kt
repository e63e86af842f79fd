/*
 * Holds shared key names and the reverse lookup from a step_id string to its StepConst entry. The
 * JvmName annotation makes Java callers reach these as StepConstKt members, for example
 * StepConstKt.toStepConst(id).
 */
@file:JvmName("StepConstKt")

package io.garlafen.appflow.interactor.data

/**
 * Plain string keys, each set to the snake_case form of its constant name.
 */
const val FLOW_ID = "flow_id"
const val TRANSACTION_ID = "transaction_id"
const val TASK_IDENTIFIER = "task_identifier"
const val PARENT_ID = "parent_id"
const val REFERENCE_NUMBER = "reference_number"
const val METADATA = "metadata"
const val BRANCH_STEP_ID = "branch_step_id"

/**
 * Matches the receiver exactly and case-sensitively against each step_id. For example, "checklist"
 * yields QC_PARENT, while the constant name "Loading" or an empty string throws.
 */
fun String.toStepConst(): StepConst {
    // Each of the 30 entries has a branch, and the step_ids are distinct, so branch order does not
    // change the result. A new StepConst entry needs its own branch here, or its id throws.
    return when (this) {
        StepConst.Loading.step_id -> StepConst.Loading
        StepConst.SingleChoiceReason.step_id -> StepConst.SingleChoiceReason
        StepConst.MultiScanner.step_id -> StepConst.MultiScanner
        StepConst.ImageCapture.step_id -> StepConst.ImageCapture
        StepConst.KYC.step_id -> StepConst.KYC
        StepConst.Signature.step_id -> StepConst.Signature
        StepConst.OtpDialog.step_id -> StepConst.OtpDialog
        StepConst.Relation.step_id -> StepConst.Relation
        StepConst.Otp2faScd.step_id -> StepConst.Otp2faScd
        StepConst.Otp2faNdc.step_id -> StepConst.Otp2faNdc
        StepConst.Comment.step_id -> StepConst.Comment
        StepConst.Pieces.step_id -> StepConst.Pieces
        StepConst.CNList.step_id -> StepConst.CNList
        StepConst.CountEdit.step_id -> StepConst.CountEdit
        StepConst.ObjectDetection.step_id -> StepConst.ObjectDetection
        StepConst.RoutingLabel.step_id -> StepConst.RoutingLabel
        StepConst.Payment.step_id -> StepConst.Payment
        StepConst.Reschedule.step_id -> StepConst.Reschedule
        StepConst.FetchAddress.step_id -> StepConst.FetchAddress
        StepConst.QualityCheck.step_id -> StepConst.QualityCheck
        StepConst.CompletePickupV2.step_id -> StepConst.CompletePickupV2
        StepConst.Question.step_id -> StepConst.Question
        StepConst.QuestionGroup.step_id -> StepConst.QuestionGroup
        StepConst.QuestionSummary.step_id -> StepConst.QuestionSummary
        StepConst.PieceReview.step_id -> StepConst.PieceReview
        StepConst.OBDConsent.step_id -> StepConst.OBDConsent
        StepConst.Action.step_id -> StepConst.Action
        StepConst.OnlineStep.step_id -> StepConst.OnlineStep
        StepConst.QC_STEPS.step_id -> StepConst.QC_STEPS
        StepConst.QC_PARENT.step_id -> StepConst.QC_PARENT
        else -> {
            // Fails instead of returning a default, so callers must handle or prevent unknown ids.
            throw IllegalArgumentException(
                "Invalid StepConst: Missing Step -> $this. Add to StepConst.kt: toStepConst()"
            )
        }
    }
}
