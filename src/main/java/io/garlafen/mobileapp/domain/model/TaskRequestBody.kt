/*
 * Builds the upload payload for tasks. A nullable stored upload record and its consignments become
 * a TaskRequestModel, and lists of these models are wrapped in a TaskRequestBody for
 * serialization. Before handing the same consignment objects to the model, the converter writes
 * proof-related flags onto each of them, so callers see those consignments changed. All other
 * values are copied field by field, and two text fields are parsed into numbers.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either list may stay null; kotlinx.serialization writes them under the keys bulk_array and
 * tasks.
 */
@Serializable
data class TaskRequestBody(

    @SerialName("bulk_array")
    private val taskRequestModel : ArrayList<TaskRequestModel>? = null,
    @SerialName("tasks")
    private val pickupTasks : ArrayList<TaskRequestModel>? = null
)

/**
 * A null receiver is accepted. Every copied field then becomes null, while both signature flags
 * come out true, because isNullOrEmpty treats null as empty.
 */
fun TaskUploadRequestData?.toTaskRequestModel(
    transactionId: String,
    consignments: List<ConsignmentModel>
): TaskRequestModel {
    for (it in consignments) {
        it.attempt_proof_mapping = this?.attemptProofMapping
        // True when no signature path was stored; for example, both null and an empty string give
        // true.
        it.signature_not_taken = this?.signaturePath.isNullOrEmpty()
    }

    return TaskRequestModel().also {
        // bulkId takes the stored transaction_id, whereas transactionId takes the caller's
        // argument, so the two can differ.
        it.bulkId = this?.transaction_id
        it.consignments = consignments
        // task_id fills both taskId and id, and reason_id likewise fills both reasonId and
        // failureReasonId.
        it.taskId = this?.task_id
        it.id = this?.task_id
        it.transactionId = transactionId
        it.paymentDetails = this?.paymentDetails
        it.accuracy = this?.accuracy
        it.reason = this?.reason
        it.reasonId = this?.reason_id
        it.failureReasonId = this?.reason_id
        it.failureReason = this?.reason
        it.isFromReasonScreen = this?.isFromReasonScreen
        it.workerComment = this?.workerComment
        it.isRetained = this?.is_retained
        it.isDrsTaken = this?.isDrsTaken
        it.isSelf = this?.is_self
        it.codCollectionMode = this?.codCollectionMode
        it.receiverRelation = this?.receiver_relation
        it.receiverName = this?.receiver_name
        it.receiverPhone = this?.receiverPhone
        it.receiverRelationId = this?.receiver_relation_id
        it.lateDeliveryReason = this?.lateDeliveryReason
        it.lateDeliveryReasonCode = this?.lateDeliveryReasonCode
        it.efficacyAcceptableFlag = this?.efficacyAcceptableFlag
        it.lat = this?.lat
        it.lng = this?.lng
        it.tripId = this?.tripId
        it.isPodTaken = this?.isPodTaken
        it.isScdTaken = this?.isScdTaken
        it.isPremiseTaken = this?.isPremiseTaken
        it.isPartialDelivery = this?.isPartialDelivery
        it.kycNumber = this?.kycNumber
        it.kycTypeId = this?.kycTypeId
        it.kycPhotoPath = this?.kycPhotoPath
        it.signaturePath = this?.signaturePath
        it.photoPath = this?.photoPath
        it.premiseImagePath = this?.premiseImagePath
        it.drsImagePath = this?.drsImagePath
        it.paymentTransactionId = this?.paymentTransactionId
        it.skipSmsReasonId = this?.skipSmsReasonId
        it.skipSmsReasonName = this?.skipSmsReasonName
        // Missing or unparseable text falls back to zero: "40.5" gives 40.5 and "abc" gives 0.0.
        // efficacyRate does the same as a Float.
        it.deliveryShippingCharges = this?.deliveryShippingCharges?.toDoubleOrNull() ?: 0.0
        it.otp = this?.otp
        it.efficacyRate = this?.efficacyRate?.toFloatOrNull() ?: 0F
        // This is set to null here, whatever the stored record holds.
        it.selectedFailedPodConfig = null
        it.timeSlot = this?.timeSlot
        it.isPieceWiseNdrFlow = this?.isPieceWiseNdrFlow
        it.isFromReasonScreen = this?.isFromReasonScreen
        it.isPremiseTaken = this?.isPremiseTaken
        it.isDrsTaken = this?.isDrsTaken
        it.status = this?.status
        it.attemptProofMapping = this?.attemptProofMapping
        it.pickedUpChildConsignments = this?.pickedUpChildConsignments
        it.taskReferenceNumber = this?.task_reference_number
        it.rescheduledDate = this?.rescheduledDate
        it.deliveryTimeslotEnd = this?.deliveryTimeslotEnd
        it.deliveryTimeslotEnd = this?.deliveryTimeslotEnd
        it.isSignatureNotTaken = this?.signaturePath.isNullOrEmpty()
    }
}
