/*
 * Turns JSON strings held by app flow steps into typed objects. Every path decodes through
 * convertToObject, which builds a serializer for the reified type from the shared JsonHelper.json
 * module. The two dispatch functions choose the target class from a StepConst value and throw
 * IllegalArgumentException for any type they do not map. convertToAppFlowStep copies a
 * string-typed step, decoding only config and ui into T and R and passing every other field
 * through unchanged.
 */
package io.garlafen.appflow.domain.util

import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase

import kotlinx.serialization.serializer

import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

// Decodes the JSON string; a null receiver or the literal "null" yields null.
inline fun <reified T> String?.convertToObject():T? {


    // Both println calls write the raw receiver to standard output, and this one runs on every
    // call, including for null input.
    println("convertToObject $this")
    if (this != null && this != "null") {
        println("convertToObject not empty $this")
        // The serializer comes from the serializersModule of the shared Json instance, so
        // contextual or polymorphic registrations in that module apply. Malformed JSON, or JSON
        // whose shape does not match T, makes decodeFromString throw, and the exception reaches
        // the caller.
        val json = JsonHelper.json
        return json.decodeFromString(
            json.serializersModule.serializer<T>(),
            this
        )
    }
    return null
}


/**
 * Only two step types are handled here. MultiScanner decodes into a plain List<String>, whereas
 * convertStringOutputToObject decodes it into MultipleScanUseCase.Output, so the same stored
 * string must fit whichever shape the caller picks.
 */
fun getOutputTypeFromStepType(stepType: StepConst, output: String?):Any? {
    return  when(stepType){
        StepConst.SingleChoiceReason ->  output.convertToObject<SingleChoiceReasonUseCase.Input>()
        StepConst.MultiScanner ->  output.convertToObject<List<String>>()
        else ->  throw IllegalArgumentException("Flow type converter not found for ${stepType}. Please add it in AppFlowOutputConverter.kt file")
    }
}

/**
 * The receiver is non-null, but the literal "null" still returns null; for example,
 * "null".convertStringOutputToObject(StepConst.Comment) returns null without throwing. A new
 * StepConst needs its own branch, or it falls through to the exception.
 */
fun String.convertStringOutputToObject(type: StepConst):Any? {
    return when(type){
        StepConst.Action -> this.convertToObject<ActionUseCase.Output>()
        // Question and QuestionGroup share a single output class.
        StepConst.Question, StepConst.QuestionGroup -> this.convertToObject<QuestionUseCase.Output>()
        StepConst.SingleChoiceReason -> this.convertToObject<SingleChoiceReasonUseCase.Input>()
        StepConst.MultiScanner -> this.convertToObject<MultipleScanUseCase.Output>()
        StepConst.ImageCapture -> this.convertToObject<ImageCaptureUseCase.OutputResult>()
        StepConst.QuestionSummary -> this.convertToObject<QuestionSummaryUseCase.Output>()
        StepConst.KYC -> this.convertToObject<KycUseCase.Output>()
        StepConst.Signature -> this.convertToObject<SignatureUseCase.Output>()
        // The two OTP 2FA variants decode into the same Otp2FaUseCase.Output class.
        StepConst.Otp2faNdc -> this.convertToObject<Otp2FaUseCase.Output>()
        StepConst.Otp2faScd -> this.convertToObject<Otp2FaUseCase.Output>()

        StepConst.Relation -> this.convertToObject<RelationUseCase.Output>()
        StepConst.OtpDialog -> this.convertToObject<OtpUseCase.Output>()
        StepConst.Payment -> this.convertToObject<PaymentUseCase.Output>()
        StepConst.Pieces -> this.convertToObject<PiecesUseCase.Output>()
        StepConst.PieceReview -> this.convertToObject<PieceReviewUseCase.Output>()
        StepConst.ObjectDetection -> this.convertToObject<ObjectDetectionUseCase.OutputResult>()
        StepConst.Comment -> this.convertToObject<CommentUseCase.Output>()
        StepConst.OBDConsent -> this.convertToObject<OBDConsentUseCase.Output>()
        StepConst.CNList -> this.convertToObject<CnListUseCase.Output>()
        else ->  throw IllegalArgumentException("Flow type converter not found for ${type}. Please add it in AppFlowOutputConverter.kt file")
    }
}

/**
 * T and R must be reified because convertToObject needs their serializers at runtime. A null or
 * "null" config or ui becomes null in the new step. A decoding failure in either one aborts the
 * whole conversion, and no partial step is returned.
 */
public inline fun <reified T, reified R> AppFlowStep<String, String>.convertToAppFlowStep(): AppFlowStep<T, R> {

    return (AppFlowStep(
        type=this.type,
        config = this.config.convertToObject<T>(),
        ui = this.ui.convertToObject<R>(),
        action=this.action,
        value=this.value,
        action_id=this.action_id,
        status=this.status,
        pre_conditions=this.pre_conditions,
        post_conditions=this.post_conditions,
        branch_steps=this.branch_steps,
        isLastStep=this.isLastStep,
        evaluation_criteria=this.evaluation_criteria,
        referenceNumber = this.referenceNumber
    ) as AppFlowStep<T, R>)
}
