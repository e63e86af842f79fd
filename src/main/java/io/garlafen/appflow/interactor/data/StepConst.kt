/*
 * Lists every flow step type, each paired with the snake_case step_id string that toStepConst in
 * StepConstKt maps back to the entry.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable

@Serializable
enum class StepConst(val step_id: String) {
    Loading("loading"),
    SingleChoiceReason("single_choice_reason"),
    MultiScanner("multi_scanner"),
    ImageCapture("image_capture"),
    KYC("kyc"),
    Signature("signature"),
    OtpDialog("otp_dialog"),
    Relation("relation"),
    Otp2faScd("otp_2fa_scd"),
    Otp2faNdc("otp_2fa_ndc"),
    /**
     * The name and the step_id differ here, so lookups must use pieces_detail.
     */
    Pieces("pieces_detail"),
    Comment("comment"),
    CNList("list"),
    CountEdit("count_edit"),
    ObjectDetection("object_detection"),
    RoutingLabel("routing_label"),
    Payment("payment"),
    Reschedule("reschedule"),
    FetchAddress("create_address"),
    QualityCheck("quality_check"),
    CompletePickupV2("consignment_scan"),
    QuestionGroup("question_group"),
    Question("question"),
    QuestionSummary("question_summary"),
    PieceReview("piece_review"),
    OBDConsent("obd_consent"),
    Action("action"),
    OnlineStep("online_step"),
    QC_PARENT("checklist"),
    QC_STEPS("checklist_step")
}
