/*
 * Step processors that copy the output of one app-flow step at a time onto a
 * TaskUploadRequestData. They share no state beyond the body passed in, so a later call can
 * overwrite fields an earlier one set. Both OTP processors write otp, object detection and routing
 * label both write the efficacy fields, and the scanner and CN list steps both replace
 * pickedUpChildConsignments. The call order therefore decides which value is uploaded. Only
 * processCnListStepInput suspends, because it also rewrites the stored consignments and the proof
 * mapping.
 */
package io.garlafen.mobileapp.domain.usecase.postProccessor

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.model.PickedUpChildConsignment
import io.garlafen.mobileapp.interactor.data.toPaymentRequest
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.consignment.InsertConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.CreateAttemptProofMappingUseCase

// The step processors of PostProcessorUseCaseImpl: each writes one step output onto the stored
// upload body in place and returns true when it changed the body.

// Reason, relation and comment steps; a comment given under the step (a child output) becomes the
// worker comment.
internal fun processCommentStepInput(
    body: Any,
    taskBody: TaskUploadRequestData,
    childOutput: List<AppFlowOutput<*>?>?
): Boolean {
    // A body of any other type returns false here, before child outputs are read, so a comment
    // under such a step is ignored.
    when (body) {
        is SingleChoiceReasonUseCase.Input -> {
            taskBody.reason = body.message
            taskBody.reason_id = body.identifier
            taskBody.isFromReasonScreen = true
        }
        is RelationUseCase.Output -> {
            taskBody.receiver_relation = body.relation
            taskBody.receiver_relation_id = body.receiverId
            taskBody.receiver_name = body.receiverName
            taskBody.receiverPhone = body.receiverPhone
            taskBody.receiver_relation_phone_number = body.receiverPhone
            taskBody.addressType = body.addressType
        }
        is CommentUseCase.Output -> taskBody.workerComment = body.comment
        else -> return false
    }
    // The first CommentUseCase output among the children overrides any workerComment set above; a
    // null comment leaves it as it was.
    childOutput?.firstNotNullOfOrNull { it?.output as? CommentUseCase.Output }?.comment
        ?.let { taskBody.workerComment = it }
    return true
}

internal fun processSignatureStepInput(body: SignatureUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    // The path is written even when it is empty, so an empty path clears an earlier one while the
    // function still returns false.
    taskBody.signaturePath = body.imagePath
    return body.imagePath.isNotEmpty()
}

// Proof-of-delivery photos: the first path is the photo, the task's reference number fills a
// missing one.
internal fun processTaskImageCaptureInput(
    task: TaskModel?,
    consignments: FetchConsignmentsByTaskIdUseCase.Output,
    data: ImageCaptureUseCase.OutputResult,
    taskBody: TaskUploadRequestData
): Boolean {
    val paths = data.paths.orEmpty()
    if (paths.isEmpty()) return false
    // Only the first path is kept, and any further paths are dropped.
    taskBody.photoPath = paths.first()
    taskBody.isPodTaken = true
    // An existing reference number is kept; otherwise the task's own number wins over the first
    // consignment's.
    if (taskBody.referenceNumber == null)
        taskBody.referenceNumber = task?.reference_number
            ?: consignments.consignments?.firstOrNull()?.reference_number
    return true
}

internal fun processKycStepInput(body: KycUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    taskBody.kycNumber = body.docNumber
    taskBody.kycTypeId = body.docType?.id
    taskBody.kycPhotoPath = body.kycImageProof
    return true
}

// Only a verified OTP is recorded.
internal fun processOTPStepInput(body: OtpUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    // A failed verification leaves any otp set earlier untouched.
    if (!body.isSuccess) return false
    taskBody.otp = body.otp
    return true
}

// Scanned child consignments, each under its parent reference number.
internal fun processMultipleScannerInput(body: MultipleScanUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    taskBody.pickedUpChildConsignments = body.mapOfParentCnAndChildScannedCn.toPickedUpChildConsignments()
    // Records the time this output was processed, in milliseconds as a string.
    taskBody.scan_time = DateTime.currentTimeMillis().toString()
    return true
}

// An OTP sent to the consignee (SCD/NDC), or the reason the SMS was skipped.
internal fun processOTP2FaStepInput(body: Otp2FaUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    taskBody.otp = body.otp
    taskBody.skipSmsReasonId = body.skipSmsReasonId
    taskBody.skipSmsReasonName = body.skipSmsReason
    // The skip-reason fields above are written even when null, and isScdTaken is true only for a
    // non-empty OTP.
    taskBody.isScdTaken = !body.otp.isNullOrEmpty()
    return true
}

// Marks the task's consignments picked or not picked by the scanned list and stores them, and
// keys the proof photos to the scanned consignments.
internal suspend fun processCnListStepInput(
    body: CnListUseCase.Output,
    taskBody: TaskUploadRequestData,
    consignments: FetchConsignmentsByTaskIdUseCase.Output,
    createAttemptProofMappingUseCase: CreateAttemptProofMappingUseCase,
    insertConsignmentsByTaskIdUseCase: InsertConsignmentsByTaskIdUseCase,
    taskId: String
): Boolean {
    // Without a stored consignment list nothing is marked or saved.
    val list = consignments.consignments ?: return false
    list.forEach {
        // For stored A and B with scanned [A] and isPartialPicked true, A gets not_picked_up 0 and
        // partial true, and B gets 1 and false.
        val picked = body.scannedConsignment.contains(it.reference_number)
        it.not_picked_up = if (picked) 0 else 1
        it.is_partial_picked = picked && body.isPartialPicked
    }
    // The whole updated list is written back under taskId before the body is changed.
    insertConsignmentsByTaskIdUseCase(InsertConsignmentsByTaskIdUseCase.Input(taskId, list))
    taskBody.pickedUpChildConsignments = body.mapOfParentAndChildCns.toPickedUpChildConsignments()
    // Collects every image and video path from the current mapping and drops null paths; with no
    // mapping there is nothing to remap.
    val paths = taskBody.attemptProofMapping?.let { mapping ->
        mapping.pocImageUrls.flatMap { it.pathList } + mapping.pocVideoUrls.flatMap { it.pathList }
    }?.mapNotNull { it.path }
    // A null response keeps the mapping already on the body.
    if (!paths.isNullOrEmpty() && body.scannedConsignment.isNotEmpty()) {
        createAttemptProofMappingUseCase(
            CreateAttemptProofMappingUseCase.Input(taskId, paths, body.scannedConsignment, null)
        ).attemptProofMappingResponse?.let { taskBody.attemptProofMapping = it }
    }
    return true
}

// Failure fails the task, Partial marks a partial pickup or delivery.
internal fun processPiecesInput(body: PiecesUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    // Success and Next both clear the partial flag; other input types change nothing and return
    // false.
    when (body.inputType) {
        PiecesUseCase.InputType.Failure -> taskBody.status = "failed"
        PiecesUseCase.InputType.Success, PiecesUseCase.InputType.Next -> taskBody.isPartialDelivery = false
        PiecesUseCase.InputType.Partial -> taskBody.isPartialDelivery = true
        else -> return false
    }
    return true
}

internal fun processObjectDetectionInput(
    body: ObjectDetectionUseCase.OutputResult,
    taskBody: TaskUploadRequestData
): Boolean {
    // Only the first path is used, and the efficacy fields are overwritten even when the output
    // carries null for them.
    val path = body.paths?.firstOrNull() ?: return false
    taskBody.premiseImagePath = path
    taskBody.isPremiseTaken = true
    taskBody.efficacyRate = body.efficacyRate?.toString()
    taskBody.efficacyAcceptableFlag = body.efficacyRateFlag
    return true
}

// The routing label photo is the DRS image.
internal fun processRoutingLabelInput(
    body: ObjectDetectionUseCase.OutputResult,
    taskBody: TaskUploadRequestData
): Boolean {
    val path = body.paths?.firstOrNull() ?: return false
    taskBody.drsImagePath = path
    // A null isDrsTaken on the output counts as taken.
    taskBody.isDrsTaken = body.isDrsTaken ?: true
    taskBody.efficacyRate = body.efficacyRate?.toString()
    taskBody.efficacyAcceptableFlag = body.efficacyRateFlag
    return true
}

// The collected payment modes, as SavePaymentUseCaseImpl stores them.
internal fun processPaymentInput(body: PaymentUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    val modes = body.paymentModes ?: return false
    taskBody.paymentDetails = modes.toPaymentRequest()
    // The collection mode comes from the first mode only.
    taskBody.codCollectionMode = modes.firstOrNull()?.type
    // Amounts that fail to parse count as 0.0, so modes of "100" and "50.5" give "150.5".
    taskBody.totalAmount = modes.sumOf { it.amount?.toDoubleOrNull() ?: 0.0 }.toString()
    taskBody.tanNo = body.tanNumber
    return true
}

internal fun processRescheduleInput(body: RescheduleUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    if (body.rescheduleDate == null) return false
    taskBody.rescheduledDate = body.rescheduleDate
    // The slot bounds are copied as given, so null bounds clear earlier ones.
    taskBody.deliveryTimeslotStart = body.timeSlotStart
    taskBody.deliveryTimeslotEnd = body.timeSlotEnd
    return true
}

// Picking none of the task's consignments fails the pickup; a count above zero leaves the status.
internal fun processCNEditCountInput(body: CNEditCountUseCase.Output, taskBody: TaskUploadRequestData): Boolean {
    // Returns true even when the count leaves the status unchanged.
    if (body.pickedConsignmentCount <= 0) taskBody.status = "failed"
    return true
}

/**
 * A null map gives an empty list; {"P1": ["C1", "C2"]} gives the pairs (P1, C1) and (P1, C2).
 */
private fun Map<String, List<String>>?.toPickedUpChildConsignments(): ArrayList<PickedUpChildConsignment> =
    ArrayList(orEmpty().flatMap { (parent, children) -> children.map { PickedUpChildConsignment(parent, it) } })
