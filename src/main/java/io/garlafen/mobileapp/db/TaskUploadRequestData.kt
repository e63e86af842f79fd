package io.garlafen.mobileapp.db

import app.cash.sqldelight.ColumnAdapter

import io.garlafen.mobileapp.domain.model.AttemptProofMapping
import io.garlafen.mobileapp.domain.model.PaymentMode
import io.garlafen.mobileapp.domain.model.PickedUpChildConsignment

import java.util.ArrayList

/**
 * One row of queued task upload data. Only request_id and task_id are non-null, so every other
 * field may be absent and callers must handle null. Equality compares all fields, including the
 * two lists by content.
 */
public data class TaskUploadRequestData(
  public val request_id: String,
  public val created: String?,
  public val updated: String?,
  public val task_id: String,
  public val worker_id: String?,
  public val transaction_id: String?,
  public val time_stamp: String?,
  public val acceptance_time: String?,
  public val referenceNumber: String?,
  public val receiver_relation: String?,
  public val receiver_relation_id: String?,
  public val receiver_relation_phone_number: String?,
  public val receiver_name: String?,
  public val reason: String?,
  public val reason_id: String?,
  public val status: String?,
  public val photoPath: String?,
  public val kycPhotoPath: String?,
  public val signaturePath: String?,
  public val lat: String?,
  public val lng: String?,
  public val accuracy: String?,
  public val locationCapturedAt: String?,
  public val addressType: String?,
  public val addressTypeId: String?,
  public val workerComment: String?,
  public val totalAmount: String?,
  public val paymentDetails: ArrayList<PaymentMode>?,
  public val pickedUpChildConsignments: ArrayList<PickedUpChildConsignment>?,
  public val attemptProofMapping: AttemptProofMapping?,
  public val receiverPhone: String?,
  public val kycTypeId: String?,
  public val kycNumber: String?,
  public val isUpdatedThroughSMS: String?,
  public val deliveryTimeslotStart: String?,
  public val deliveryTimeslotEnd: String?,
  public val rescheduledDate: String?,
  public val timeSlot: String?,
  public val tripId: String?,
  public val premiseImagePath: String?,
  public val drsImagePath: String?,
  public val paymentTransactionId: String?,
  public val codCollectionMode: String?,
  public val lateDeliveryReasonCode: String?,
  public val lateDeliveryReason: String?,
  public val partialDeliveryReasonCode: String?,
  public val partialDeliveryReason: String?,
  public val tdsPercentage: String?,
  public val tanNo: String?,
  public val skipSmsReasonId: String?,
  public val skipSmsReasonName: String?,
  public val deliveryShippingCharges: String?,
  public val otp: String?,
  public val efficacyRate: String?,
  public val selectedFailedPodConfig: String?,
  public val scan_time: String?,
  public val deliveryTimeSlot: String?,
  public val isPieceWiseNdrFlow: Boolean?,
  public val isFromReasonScreen: Boolean?,
  public val efficacyAcceptableFlag: Boolean?,
  public val isPremiseTaken: Boolean?,
  public val isDrsTaken: Boolean?,
  public val isPodTaken: Boolean?,
  public val isScdTaken: Boolean?,
  public val isPartialDelivery: Boolean?,
  public val is_self: Boolean?,
  public val is_retained: Boolean?,
  public val task_reference_number: String?,
) {
  // Converts the three structured columns to and from their stored String form. The adapter types
  // are non-null, so a null column never reaches them and stays null in the row. Each encode must
  // give a String its decode reads back, or saved rows will not load.
  public class Adapter(
    public val paymentDetailsAdapter: ColumnAdapter<ArrayList<PaymentMode>, String>,
    public val pickedUpChildConsignmentsAdapter: ColumnAdapter<ArrayList<PickedUpChildConsignment>,
        String>,
    public val attemptProofMappingAdapter: ColumnAdapter<AttemptProofMapping, String>,
  )
}
