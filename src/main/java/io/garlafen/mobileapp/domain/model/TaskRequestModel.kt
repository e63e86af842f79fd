/*
 * Holds the data of one task request as a mutable, serializable record, with one property per
 * field. Nearly every property is nullable and starts as null. Kotlinx serialization writes
 * properties that have @SerialName under their snake_case key, and the others under their Kotlin
 * name. The object is built empty and filled through setters. merge overlays the non-null values
 * of another instance onto part of the fields, and toString prints most of the fields for logging.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.appflow.domain.model.appconfiguration.FailedPodConfig
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class has no constructor parameters, so serialization covers only the body properties with
 * initializers. On decoding, a missing key leaves that property at its declared default.
 */
@Serializable
class TaskRequestModel {
    @SerialName("task_id")
    var taskId: String? = null

    @SerialName("transaction_id")
    var transactionId: String? = null

    @SerialName("load_type")
    var loadType: String? = null

    var id: String? = null

    @SerialName("customer_id")
    var customerId: String? = null

    var timestamp: Long? = null

    @SerialName("receiver_relation")
    var receiverRelation: String? = null

    /**
     * Like photoPath, totalAmount, otp and the other unannotated properties, this is written under
     * its camelCase Kotlin name and not in snake_case.
     */
    var isSelf: Boolean? = null

    @SerialName("receiver_name")
    var receiverName: String? = null

    @SerialName("receiver_relation_id")
    var receiverRelationId: String? = null

    var reason: String? = null

    @SerialName("reason_id")
    var reasonId: String? = null

    @SerialName("failure_reason_id")
    var failureReasonId: String? = null

    @SerialName("failure_reason")
    var failureReason: String? = null

    var status: String? = null

    var photoPath: String? = null

    var kycPhotoPath: String? = null

    var signaturePath: String? = null

    /**
     * lat, lng and accuracy are typed String, so they are encoded as JSON strings. Any numeric
     * parsing or formatting happens wherever they are set or read.
     */
    var lat: String? = null

    var lng: String? = null

    var accuracy: String? = null

    @SerialName("location_captured_at")
    var locationCapturedAt: String? = null

    @SerialName("address_type")
    var addressType: String? = null

    @SerialName("address_type_id")
    var addressTypeId: String? = null

    @SerialName("worker_comment")
    var workerComment: String? = null

    @SerialName("is_retained")
    var isRetained: Boolean? = null

    var totalAmount: String? = null

    @SerialName("rider_id")
    var riderId: String? = null

    @SerialName("access_token")
    var accessToken: String? = null

    @SerialName("bulk_id")
    var bulkId: String? = null

    @SerialName("payment_details")
    var paymentDetails: ArrayList<PaymentMode>? = null

    @SerialName("attempt_proof_mapping")
    var attemptProofMapping: AttemptProofMapping? = null

    @SerialName("receiver_phone")
    var receiverPhone: String? = null

    @SerialName("kyc_type_id")
    var kycTypeId: String? = null

    @SerialName("kyc_number")
    var kycNumber: String? = null

    var isUpdatedThroughSMS: Boolean? = null

    @SerialName("delivery_timeslot_start")
    var deliveryTimeslotStart: String? = null

    @SerialName("delivery_timeslot_end")
    var deliveryTimeslotEnd: String? = null

    @SerialName("rescheduled_date")
    var rescheduledDate: String? = null

    @SerialName("time_slot")
    var timeSlot: String? = null

    var consignments: List<ConsignmentModel>? = null

    @SerialName("trip_id")
    var tripId: String? = null

    var premiseImagePath: String? = null

    var drsImagePath: String? = null

    @SerialName("payment_transaction_id")
    var paymentTransactionId: String? = null

    @SerialName("cod_collection_mode")
    var codCollectionMode: String? = null

    @SerialName("late_delivery_reason_code")
    var lateDeliveryReasonCode: String? = null

    @SerialName("late_delivery_reason")
    var lateDeliveryReason: String? = null


    @SerialName("partial_delivery_reason_code")
    var partialDeliveryReasonCode: String? = null

    @SerialName("partial_delivery_reason")
    var partialDeliveryReason: String? = null

    var tdsPercentage: Double? = null

    /**
     * This is the only non-nullable property, and it defaults to false. Neither merge nor toString
     * touches it.
     */
    @SerialName("signature_not_taken")
    var isSignatureNotTaken: Boolean = false

    @SerialName("tan_no")
    var tanNo: String? = null

    var isPartialDelivery: Boolean? = null

    @SerialName("contactless_skip_sms_reason_id")
    var skipSmsReasonId: String? = null

    @SerialName("contactless_skip_sms_reason")
    var skipSmsReasonName: String? = null

    @SerialName("delivery_shipping_charges")
    var deliveryShippingCharges: Double? = null

    @SerialName("is_scd_taken")
    var isScdTaken: Boolean? = null

    @SerialName("is_pod_taken")
    var isPodTaken: Boolean? = null

    @SerialName("is_drs_taken")
    var isDrsTaken: Boolean? = null

    @SerialName("is_premise_taken")
    var isPremiseTaken: Boolean? = null

    var otp: String? = null


    @SerialName("efficacy_acceptable_flag")
    var efficacyAcceptableFlag: Boolean? = null

    @SerialName("efficacy_rate")
    var efficacyRate: Float? = null

    var isFromReasonScreen: Boolean? = null


    var isPieceWiseNdrFlow: Boolean? = null
    var selectedFailedPodConfig: FailedPodConfig? = null
    /**
     * The Kotlin names poc_image_list and poc_video_list are already snake_case, so they serve
     * unchanged as their serial keys.
     */
    var poc_image_list: ArrayList<UploadUrl>? = null
    var poc_video_list: ArrayList<UploadUrl>? = null
    var pickedUpChildConsignments: ArrayList<PickedUpChildConsignment>? =
        null

    /**
     * This comes after the other fields but before toString, and toString does not include it.
     */
    @SerialName("task_reference_number")
    var taskReferenceNumber: String? = null

    /**
     * Fields print in declaration order under their Kotlin names, not their serial keys, and
     * nested objects use their own toString. The output leaves out loadType, failureReasonId,
     * failureReason, isSignatureNotTaken and taskReferenceNumber, so two instances can print the
     * same and still differ in those fields.
     */
    override fun toString(): String {
        return "TaskRequestModel(taskId=$taskId, transactionId=$transactionId, id=$id, customerId=$customerId, timestamp=$timestamp, receiverRelation=$receiverRelation, isSelf=$isSelf, receiverName=$receiverName, receiverRelationId=$receiverRelationId, reason=$reason, reasonId=$reasonId, status=$status, photoPath=$photoPath, kycPhotoPath=$kycPhotoPath, signaturePath=$signaturePath, lat=$lat, lng=$lng, accuracy=$accuracy, locationCapturedAt=$locationCapturedAt, addressType=$addressType, addressTypeId=$addressTypeId, workerComment=$workerComment, isRetained=$isRetained, totalAmount=$totalAmount, riderId=$riderId, accessToken=$accessToken, bulkId=$bulkId, paymentDetails=$paymentDetails, attemptProofMapping=$attemptProofMapping, receiverPhone=$receiverPhone, kycTypeId=$kycTypeId, kycNumber=$kycNumber, isUpdatedThroughSMS=$isUpdatedThroughSMS, deliveryTimeslotStart=$deliveryTimeslotStart, deliveryTimeslotEnd=$deliveryTimeslotEnd, rescheduledDate=$rescheduledDate, timeSlot=$timeSlot, consignments=$consignments, tripId=$tripId, premiseImagePath=$premiseImagePath, drsImagePath=$drsImagePath, paymentTransactionId=$paymentTransactionId, codCollectionMode=$codCollectionMode, lateDeliveryReasonCode=$lateDeliveryReasonCode, lateDeliveryReason=$lateDeliveryReason, partialDeliveryReasonCode=$partialDeliveryReasonCode, partialDeliveryReason=$partialDeliveryReason, tdsPercentage=$tdsPercentage, tanNo=$tanNo, isPartialDelivery=$isPartialDelivery, skipSmsReasonId=$skipSmsReasonId, skipSmsReasonName=$skipSmsReasonName, deliveryShippingCharges=$deliveryShippingCharges, isScdTaken=$isScdTaken, isPodTaken=$isPodTaken, isDrsTaken=$isDrsTaken, isPremiseTaken=$isPremiseTaken, otp=$otp, efficacyAcceptableFlag=$efficacyAcceptableFlag, efficacyRate=$efficacyRate, isFromReasonScreen=$isFromReasonScreen, isPieceWiseNdrFlow=$isPieceWiseNdrFlow, selectedFailedPodConfig=$selectedFailedPodConfig, poc_image_list=$poc_image_list, poc_video_list=$poc_video_list, pickedUpChildConsignment=$pickedUpChildConsignments)"
    }

    // Copies the non-null values of a subset of fields from other; consignments only when non-empty.
    fun merge(other: TaskRequestModel) {
        // Each line writes only when the incoming value is non-null, so merge can never clear a
        // field back to null. For example, if this.status is "A", an other.status of null keeps
        // "A", while "B" replaces it with "B". The copied fields do not depend on each other, so
        // the order of the lines does not matter.
        other.taskId?.let { taskId = it }
        other.transactionId?.let { transactionId = it }
        other.loadType?.let { loadType = it }
        other.id?.let { id = it }
        other.customerId?.let { customerId = it }
        other.timestamp?.let { timestamp = it }
        other.receiverRelation?.let { receiverRelation = it }
        other.isSelf?.let { isSelf = it }
        other.receiverName?.let { receiverName = it }
        other.receiverRelationId?.let { receiverRelationId = it }
        other.reason?.let { reason = it }
        // failureReasonId and failureReason sit between reasonId and status in the class, but
        // merge skips them.
        other.reasonId?.let { reasonId = it }
        other.status?.let { status = it }
        other.photoPath?.let { photoPath = it }
        other.kycPhotoPath?.let { kycPhotoPath = it }
        other.signaturePath?.let { signaturePath = it }
        other.lat?.let { lat = it }
        other.lng?.let { lng = it }
        other.accuracy?.let { accuracy = it }
        other.locationCapturedAt?.let { locationCapturedAt = it }
        other.addressType?.let { addressType = it }
        other.addressTypeId?.let { addressTypeId = it }
        other.workerComment?.let { workerComment = it }
        // Boolean fields follow the same rule: an incoming false overwrites an existing true,
        // because only null is skipped.
        other.isRetained?.let { isRetained = it }
        // An empty incoming list counts as absent, so it cannot wipe an existing list. A non-empty
        // list is assigned by reference, so after the merge both instances hold the same List
        // object.
        other.consignments?.takeIf { it.isNotEmpty() }?.let { consignments = it }
    }


}
