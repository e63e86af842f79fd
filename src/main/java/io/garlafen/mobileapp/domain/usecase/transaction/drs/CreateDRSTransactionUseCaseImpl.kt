/*
 * Creates the sync transaction for a DRS task and stores the matching upload row. invoke first
 * generates an id and registers the transaction under it, then stores a row built by
 * toScanUploadData with that same id, so the two records can be matched. toScanUploadData is
 * shared with the PRS use case, which follows the same two steps with its own transaction type.
 * The row carries only the task's identity and timing; every capture field starts null.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.drs

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreateDRSTransactionUseCase

/**
 * Queues a scanned DRS task for sync: a "Transaction_DRS" transaction under a new id, keyed by the
 * task id, and the upload row that SyncDrsTransactionUseCaseImpl sends.
 */
class CreateDRSTransactionUseCaseImpl(
    private val uuid: Uuid,
    private val transactionRepository: TransactionRepository,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase
) : CreateDRSTransactionUseCase {

    override suspend fun invoke(input: CreateDRSTransactionUseCase.Input) {
        // A fresh id is made on every call, so repeated calls never reuse an earlier transaction.
        val transactionId = uuid.generateUuid()
        // The transaction is registered under the task id and its type string before the upload
        // row is stored.
        transactionRepository.createNewTransaction(transactionId, input.taskModel.task_id, "Transaction_DRS")
        insertAndUpdateTaskRequestUploadDataUseCase(input.taskModel.toScanUploadData(transactionId))
    }
}

/**
 * The upload row of a scanned DRS or PRS task: the transaction id, the task, its first
 * consignment's reference number, the scan time (now when the task has none) and the time slot.
 */
internal fun TaskModel.toScanUploadData(transactionId: String): TaskUploadRequestData {
    // One timestamp is reused for created, updated, time_stamp, acceptance_time and the scan_time
    // fallback, so these fields are all equal on a new row.
    val now = DateTime.currentTimeMillis().toString()
    // request_id and transaction_id both hold the transaction id and the status starts as
    // "created". Only task_id, the reference number, scan time, time slot and
    // task_reference_number come from the task. All receiver, proof, payment, location and flag
    // fields are null.
    return TaskUploadRequestData(
        request_id = transactionId,
        created = now,
        updated = now,
        task_id = task_id,
        worker_id = null,
        transaction_id = transactionId,
        time_stamp = now,
        acceptance_time = now,
        referenceNumber = first_consignment_reference_number,
        receiver_relation = null,
        receiver_relation_id = null,
        receiver_relation_phone_number = null,
        receiver_name = null,
        reason = null,
        reason_id = null,
        status = "created",
        photoPath = null,
        kycPhotoPath = null,
        signaturePath = null,
        lat = null,
        lng = null,
        accuracy = null,
        locationCapturedAt = null,
        addressType = null,
        addressTypeId = null,
        workerComment = null,
        totalAmount = null,
        paymentDetails = null,
        pickedUpChildConsignments = null,
        attemptProofMapping = null,
        receiverPhone = null,
        kycTypeId = null,
        kycNumber = null,
        isUpdatedThroughSMS = null,
        deliveryTimeslotStart = null,
        deliveryTimeslotEnd = null,
        rescheduledDate = null,
        timeSlot = null,
        tripId = null,
        premiseImagePath = null,
        drsImagePath = null,
        paymentTransactionId = null,
        codCollectionMode = null,
        lateDeliveryReasonCode = null,
        lateDeliveryReason = null,
        partialDeliveryReasonCode = null,
        partialDeliveryReason = null,
        tdsPercentage = null,
        tanNo = null,
        skipSmsReasonId = null,
        skipSmsReasonName = null,
        deliveryShippingCharges = null,
        otp = null,
        efficacyRate = null,
        selectedFailedPodConfig = null,
        scan_time = scan_time ?: now,
        deliveryTimeSlot = delivery_time_slot,
        isPieceWiseNdrFlow = null,
        isFromReasonScreen = null,
        efficacyAcceptableFlag = null,
        isPremiseTaken = null,
        isDrsTaken = null,
        isPodTaken = null,
        isScdTaken = null,
        isPartialDelivery = null,
        is_self = null,
        is_retained = null,
        task_reference_number = task_reference_number
    )
}
