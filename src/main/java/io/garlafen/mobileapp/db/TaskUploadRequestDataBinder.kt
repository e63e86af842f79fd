/*
 * Writes one TaskUploadRequestData row into an insert statement's 68 parameters, numbered from
 * zero in the statement's placeholder order. Most fields are bound as strings straight from the
 * row. Three structured fields are encoded to strings by column adapters reached through the
 * queries object. The boolean flags are grouped near the end, just before the final reference
 * number, and the binder keeps no state beyond the row and the queries object.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds the columns of a [TaskUploadRequestData] row for the insert statement. */
internal class TaskUploadRequestDataBinder(
    private val data: TaskUploadRequestData,
    private val queries: AppDatabaseQueries
) : (SqlPreparedStatement) -> Unit {

    /**
     * Parameter order here is the contract with the insert statement. Adding a column means
     * placing its bind at the matching index and shifting every later one, up to the current last
     * index of 67.
     */
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, data.request_id)
        execute.bindString(1, data.created)
        execute.bindString(2, data.updated)
        execute.bindString(3, data.task_id)
        execute.bindString(4, data.worker_id)
        execute.bindString(5, data.transaction_id)
        execute.bindString(6, data.time_stamp)
        execute.bindString(7, data.acceptance_time)
        execute.bindString(8, data.referenceNumber)
        execute.bindString(9, data.receiver_relation)
        execute.bindString(10, data.receiver_relation_id)
        execute.bindString(11, data.receiver_relation_phone_number)
        execute.bindString(12, data.receiver_name)
        execute.bindString(13, data.reason)
        execute.bindString(14, data.reason_id)
        execute.bindString(15, data.status)
        execute.bindString(16, data.photoPath)
        execute.bindString(17, data.kycPhotoPath)
        execute.bindString(18, data.signaturePath)
        // lat, lng and accuracy are bound as strings here, unlike the doubles used for a Task
        // row's coordinates.
        execute.bindString(19, data.lat)
        execute.bindString(20, data.lng)
        execute.bindString(21, data.accuracy)
        execute.bindString(22, data.locationCapturedAt)
        execute.bindString(23, data.addressType)
        execute.bindString(24, data.addressTypeId)
        execute.bindString(25, data.workerComment)
        execute.bindString(26, data.totalAmount)
        // paymentDetails, pickedUpChildConsignments and attemptProofMapping are encoded by their
        // adapters only when present; a null field binds SQL NULL without touching the adapter.
        execute.bindString(27, data.paymentDetails?.let { queries.TaskUploadRequestDataAdapter.paymentDetailsAdapter.encode(it) })
        execute.bindString(28, data.pickedUpChildConsignments?.let { queries.TaskUploadRequestDataAdapter.pickedUpChildConsignmentsAdapter.encode(it) })
        execute.bindString(29, data.attemptProofMapping?.let { queries.TaskUploadRequestDataAdapter.attemptProofMappingAdapter.encode(it) })
        execute.bindString(30, data.receiverPhone)
        execute.bindString(31, data.kycTypeId)
        execute.bindString(32, data.kycNumber)
        // isUpdatedThroughSMS is bound as a string, not through bindBoolean like the flags further
        // down.
        execute.bindString(33, data.isUpdatedThroughSMS)
        execute.bindString(34, data.deliveryTimeslotStart)
        execute.bindString(35, data.deliveryTimeslotEnd)
        execute.bindString(36, data.rescheduledDate)
        execute.bindString(37, data.timeSlot)
        execute.bindString(38, data.tripId)
        execute.bindString(39, data.premiseImagePath)
        execute.bindString(40, data.drsImagePath)
        execute.bindString(41, data.paymentTransactionId)
        execute.bindString(42, data.codCollectionMode)
        execute.bindString(43, data.lateDeliveryReasonCode)
        execute.bindString(44, data.lateDeliveryReason)
        execute.bindString(45, data.partialDeliveryReasonCode)
        execute.bindString(46, data.partialDeliveryReason)
        execute.bindString(47, data.tdsPercentage)
        execute.bindString(48, data.tanNo)
        execute.bindString(49, data.skipSmsReasonId)
        execute.bindString(50, data.skipSmsReasonName)
        execute.bindString(51, data.deliveryShippingCharges)
        execute.bindString(52, data.otp)
        execute.bindString(53, data.efficacyRate)
        execute.bindString(54, data.selectedFailedPodConfig)
        execute.bindString(55, data.scan_time)
        execute.bindString(56, data.deliveryTimeSlot)
        // The ten flags at indices 57 through 66 go through bindBoolean, so the driver decides
        // their stored form.
        execute.bindBoolean(57, data.isPieceWiseNdrFlow)
        execute.bindBoolean(58, data.isFromReasonScreen)
        execute.bindBoolean(59, data.efficacyAcceptableFlag)
        execute.bindBoolean(60, data.isPremiseTaken)
        execute.bindBoolean(61, data.isDrsTaken)
        execute.bindBoolean(62, data.isPodTaken)
        execute.bindBoolean(63, data.isScdTaken)
        execute.bindBoolean(64, data.isPartialDelivery)
        execute.bindBoolean(65, data.is_self)
        execute.bindBoolean(66, data.is_retained)
        // task_reference_number comes last at index 67, apart from the other task fields, so its
        // position must not move unless the statement changes with it.
        execute.bindString(67, data.task_reference_number)
    }
}
