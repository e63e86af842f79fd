/*
 * Describes one queued task upload row as SQLDelight stores it. Most columns are nullable text or
 * flags, but three hold structured values: the payment list, the picked-up child consignment list
 * and the attempt proof mapping. Those three are kept in the database as String and turned back
 * into objects by the column adapters grouped in Adapter. Reading and writing rows therefore
 * depends on an Adapter instance being supplied wherever SQLDelight maps these columns, while the
 * remaining columns map directly. The Boolean columns are nullable, so an unset flag reads as null
 * rather than false, and callers must not treat the two the same.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.ColumnAdapter

import io.garlafen.mobileapp.domain.model.AttemptProofMapping
import io.garlafen.mobileapp.domain.model.PaymentMode
import io.garlafen.mobileapp.domain.model.PickedUpChildConsignment

import java.util.ArrayList

/**
 * One row of queued task upload data. Only request_id and task_id are non-null, so every other
 * field may be absent and callers must handle null. Equality compares all fields, including the
 * two lists by content. The columns are var so that the post processor's step processors can
 * fill a fetched row in place before it is saved again.
 */
public data class TaskUploadRequestData(
  public var request_id: String,
  public var created: String?,
  public var updated: String?,
  public var task_id: String,
  public var worker_id: String?,
  public var transaction_id: String?,
  public var time_stamp: String?,
  public var acceptance_time: String?,
  public var referenceNumber: String?,
  public var receiver_relation: String?,
  public var receiver_relation_id: String?,
  public var receiver_relation_phone_number: String?,
  public var receiver_name: String?,
  public var reason: String?,
  public var reason_id: String?,
  public var status: String?,
  public var photoPath: String?,
  public var kycPhotoPath: String?,
  public var signaturePath: String?,
  public var lat: String?,
  public var lng: String?,
  public var accuracy: String?,
  public var locationCapturedAt: String?,
  public var addressType: String?,
  public var addressTypeId: String?,
  public var workerComment: String?,
  public var totalAmount: String?,
  public var paymentDetails: ArrayList<PaymentMode>?,
  public var pickedUpChildConsignments: ArrayList<PickedUpChildConsignment>?,
  public var attemptProofMapping: AttemptProofMapping?,
  public var receiverPhone: String?,
  public var kycTypeId: String?,
  public var kycNumber: String?,
  public var isUpdatedThroughSMS: String?,
  public var deliveryTimeslotStart: String?,
  public var deliveryTimeslotEnd: String?,
  public var rescheduledDate: String?,
  public var timeSlot: String?,
  public var tripId: String?,
  public var premiseImagePath: String?,
  public var drsImagePath: String?,
  public var paymentTransactionId: String?,
  public var codCollectionMode: String?,
  public var lateDeliveryReasonCode: String?,
  public var lateDeliveryReason: String?,
  public var partialDeliveryReasonCode: String?,
  public var partialDeliveryReason: String?,
  public var tdsPercentage: String?,
  public var tanNo: String?,
  public var skipSmsReasonId: String?,
  public var skipSmsReasonName: String?,
  public var deliveryShippingCharges: String?,
  public var otp: String?,
  public var efficacyRate: String?,
  public var selectedFailedPodConfig: String?,
  public var scan_time: String?,
  public var deliveryTimeSlot: String?,
  public var isPieceWiseNdrFlow: Boolean?,
  public var isFromReasonScreen: Boolean?,
  public var efficacyAcceptableFlag: Boolean?,
  public var isPremiseTaken: Boolean?,
  public var isDrsTaken: Boolean?,
  public var isPodTaken: Boolean?,
  public var isScdTaken: Boolean?,
  public var isPartialDelivery: Boolean?,
  public var is_self: Boolean?,
  public var is_retained: Boolean?,
  public var task_reference_number: String?,
) {
  // Holds one ColumnAdapter per structured column, each encoding its value to a String when a row
  // is written and decoding that String back when the row is read. For example, a paymentDetails
  // list with two PaymentMode entries is stored through paymentDetailsAdapter as a single String
  // and comes back as an ArrayList. Each adapter's encode and decode must agree, or rows already
  // saved will not read back.
  public class Adapter(
    public val paymentDetailsAdapter: ColumnAdapter<ArrayList<PaymentMode>, String>,
    public val pickedUpChildConsignmentsAdapter: ColumnAdapter<ArrayList<PickedUpChildConsignment>,
        String>,
    public val attemptProofMappingAdapter: ColumnAdapter<AttemptProofMapping, String>,
  )
}
