/*
 * Collects the flow DAO and the many step use cases behind one object, each one fetched from the
 * Koin container. Callers holding this helper reach a use case through its property. The first
 * read resolves it by type from the global Koin context, and later reads return that same value.
 * Koin must be started, with a definition for each type, before any property is first read;
 * building the helper itself does no lookup.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionGroupUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.online.OnlineUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaNdcUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaScdUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.QualityCheckUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

/**
 * Implementing KoinComponent gives inject() access to the global Koin instance, so the class needs
 * no constructor arguments and can be created anywhere with a plain call.
 */
class AppFlowDependencyHelper:KoinComponent {
    /**
     * Like every property below, this is a lazy delegate, so a missing or failing definition
     * throws on the first read of this property, not when the helper is built.
     */
    val appFlowDao : AppFlowDao by inject()
    val singleChoiceReasonUseCase : SingleChoiceReasonUseCase by inject()
    val multipleScanUseCase : MultipleScanUseCase by inject()
    val imageCaptureUseCase : ImageCaptureUseCase by inject()
    val kycUseCase : KycUseCase by inject()
    val signatureUseCase : SignatureUseCase by inject()
    val otpUseCase : OtpUseCase by inject()
    val relationUseCase : RelationUseCase by inject()
    val commentUseCase : CommentUseCase by inject()
    val otp2FaScdUseCase : Otp2FaScdUseCase by inject()
    val otp2FaNdcUseCase : Otp2FaNdcUseCase by inject()
    val cnListUseCase : CnListUseCase by inject()
    val piecesUseCase: PiecesUseCase by inject()
    val objectDetectionUseCase: ObjectDetectionUseCase by inject()
    val paymentUseCase: PaymentUseCase by inject()
    val rescheduleUseCase: RescheduleUseCase by inject()
    val cnEditCountUseCase: CNEditCountUseCase by inject()
    val fetchAddressUseCase: FetchAddressUseCase by inject()
    val qualityCheckUseCase: QualityCheckUseCase by inject()
    val completePickupV2UseCase: CompletePickupV2UseCase by inject()
    val pieceReviewUseCase: PieceReviewUseCase by inject()
    val questionGroupUseCase: QuestionGroupUseCase by inject()
    val questionUseCase: QuestionUseCase by inject()
    /**
     * This and questionGroupUseCase are both looked up by the type QuestionGroupUseCase, so they
     * come from the same binding; whether they hold one object or two depends on whether that
     * binding is a single or a factory.
     */
    val questionGroupListUseCase: QuestionGroupUseCase by inject()
    val questionSummaryUseCase: QuestionSummaryUseCase by inject()
    val obdConsentUseCase: OBDConsentUseCase by inject()
    val actionUseCase: ActionUseCase by inject()
    /**
     * A new step use case needs both a property here and a matching Koin definition; if the
     * definition is left out, the fault shows only when that property is first read.
     */
    val onlineUseCase: OnlineUseCase by inject()
}
