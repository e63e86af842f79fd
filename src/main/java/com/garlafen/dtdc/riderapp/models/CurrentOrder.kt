/*
 * Holds one rider order as read from JSON through Gson's field-name annotations, and answers
 * questions about it straight from raw strings: the task kind from taskType, progress from status,
 * the scan outcome from the HU list, storage from order or pack locations, and pickup readiness
 * from the clock. Two extension functions reshape it. One splits the pieces by their open-box
 * flag, and the other copies the order, its location and a caller-supplied amount into the
 * app-flow task model. No check mutates anything; each rereads the fields, so a change to the var
 * priority shows up in later task models.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor field, including the
 * mutable priority and deliveryPromiseMinutes and the raw paymentData JSON object.
 */
data class CurrentOrder(
        @SerializedName("reference_number") val referenceNumber: String,
        @SerializedName("status") val status: String,
        @SerializedName("task_type") val taskType: String? = null,
        @SerializedName("is_cod") val isCOD: Boolean = false,
        @SerializedName("cod_amount") val codAmount: Double?,
        @SerializedName("is_vip") val isVip: Boolean = false,
        @SerializedName("is_bulk") val isBulk: Boolean = false,
        @SerializedName("notes") val notes: String?,
        @SerializedName("order_type") val orderType: String?,
        @SerializedName("payment_details") val paymentDetails: List<PaymentDetails>?,
        @SerializedName("pieces_detail") val piecesDetail: List<PieceDetails>?,
        @SerializedName("order_number") val orderNumber: String,
        @SerializedName("makeline_time") val makeLineTime: Long,
        @SerializedName("final_amount") val finalAmount: Double?,
        @SerializedName("order_promise_start_time_ondemand") val orderPromiseStartTime: Long,
        @SerializedName("location") val location: Location?,
        @SerializedName("ondemand_delivery_promise_mins") var deliveryPromiseMinutes: Long = 30,
        @SerializedName("otp") val otp: String?,
        @SerializedName("priority") var priority: Int?,
        @SerializedName("ondemand_discount") val onDemandDiscount: OnDemandDiscount?,
        @SerializedName("last_updated_at") val lastUpdatedAt: Long?,
        @SerializedName("assign_time") val assignTime: Long?,
        @SerializedName("storage_location") val storageLocation: String? = null,
        @SerializedName("hu_details") val huDetails: List<HUDetail>? = null,
        @SerializedName("order_instructions") val orderInstructionIds: List<String>? = null,
        @SerializedName("config_hash") val configHash: String? = null,
        @SerializedName("consignment_type") val consignmentType: String? = null,
        @SerializedName("payment_mode") val paymentMode: String? = null,
        @SerializedName("payment_status") val paymentStatus: String? = null,
        @SerializedName("payment_data") val paymentData: JsonObject? = null,
        @SerializedName("payment_reference_id") val paymentReferenceId: String? = null,
        @SerializedName("expiry_timestamp") val expiryTimestamp: Long? = null,
        @SerializedName("final_amount_for_payment") val finalAmountForPayment: Double? = null,
        @SerializedName("delivery_payment_ref_ids") val deliveryPaymentRefIds: List<String>? = null,
        @SerializedName("undelivered_pieces_detail") val undeliveredPieceDetails: List<PieceDetails>? = null,
        @SerializedName("wait_time_for_pickup_completed") val waitTimeForPickupCompleted: Long = 0,
        @SerializedName("pack_details") val packDetails: List<PackDetail>? = null,
        @SerializedName("pickup_bulk_scan_required") val pickupBulkScanRequired: Boolean? = null,
        @SerializedName("delivery_bulk_scan_required") val deliveryBulkScanRequired: Boolean? = null,
        @SerializedName("is_child") val isChild: Boolean? = null,
        @SerializedName("order_weight") val orderWeight: Double? = null,
        @SerializedName("consent_code") val consentCode: String? = null,
        @SerializedName("consignment_id") val consignmentId: String? = null,
        @SerializedName("selected_piece_for_payment") val selectedPieceForPayment: List<PieceDetails>? = null
) {
    // The task-type checks compare exact, case-sensitive strings, so a null or differently cased
    // taskType makes all three false.
    fun isRtoOrder() = taskType == "RTO"

    fun isPickupOrder() = taskType == "PICKUP"

    fun isDeliveryOrder() = taskType == "DELIVERY"

    // Compares the raw consignmentType string with the value held by ConsignmentType.REVERSE;
    // toTaskModel copies this result into is_reverse.
    fun isConsignmentTypeReverse() = consignmentType == ConsignmentType.REVERSE.value

    // The status checks below are exact string matches, and all the strings they test are
    // distinct, so at most one of them is true for any given status.
    fun isOrderAssignedForDelivery() = status == "assigned_for_delivery"

    /** Out on the way: started for a delivery, or picking up started for a pickup. */
    fun isOrderGoingForDelivery() = status == "startbike" || status == "pickup_started"

    fun isOrderReachedGate() = status == "reachedgate"

    // Unlike the function checks, these two are properties, but they are still recomputed from
    // status on every read.
    val isOrderRtoInitiated: Boolean get() = status == "rto_initiated"

    val isOrderRtoReachedGate: Boolean get() = status == "rto_reachedgate"

    /** Every HU of the order was scanned, none of them failed. */
    fun isOrderDeliveryScanCompleted() = !huDetails.isNullOrEmpty() &&
            huDetails.all { it.status.isNotEmpty() && it.status != "failure" }

    // This works alongside the completed check above. A null or empty HU list makes both false,
    // and statuses ["ok", ""] also make both false, because the blank one is not yet scanned and
    // none has failed.
    fun isOrderDeliveryScanFailed() = huDetails.orEmpty().any { it.status == "failure" }

    // This is the same test as the first half of the completed check: true once at least one HU is
    // present.
    fun hasHUDetails() = !huDetails.isNullOrEmpty()

    // True when the order itself has a non-empty storage location, or failing that when any of its
    // packs has one; a null pack list counts as no packs.
    fun hasStorageLocation() = !storageLocation.isNullOrEmpty() || packDetails.orEmpty().any { !it.storageLocation.isNullOrEmpty() }

    /** The shipment is ready once its wait time has passed (no wait time: at once). */
    fun canCompletePickup() = waitTimeForPickupCompleted <= System.currentTimeMillis()
}

/** The pieces split into open-box pieces and the rest; null when the order has no pieces. */
fun CurrentOrder.separateBoxTypePieceList(): Pair<List<PieceDetails>, List<PieceDetails>>? =
    piecesDetail?.partition { it.hasOpenBox }


/** The order as an app-flow task, keyed by its reference number, carrying the amount to collect on its one
 *  consignment (where the flow's payment step reads the cash due). */
fun CurrentOrder.toTaskModel(amount: Double): io.garlafen.mobileapp.interactor.model.TaskModel =
    io.garlafen.mobileapp.interactor.model.TaskModel(
        consignments = listOf(io.garlafen.mobileapp.interactor.model.ConsignmentModel().apply {
            // The single consignment reuses the reference number as its id, the same value used
            // for task_id, so the task and its consignment share one key.
            consignment_id = referenceNumber
            reference_number = referenceNumber
            is_cod = isCOD
            // Both this consignment amount and the task's cod_amount take the caller's amount, not
            // the order's codAmount or finalAmount fields.
            cod_amount = amount
        }),
        task_id = referenceNumber,
        reference_number = referenceNumber,
        task_type = taskType,
        task_status = status,
        config_hash = configHash,
        is_cod = isCOD,
        cod_amount = amount,
        is_reverse = isConsignmentTypeReverse(),
        customer_name = location?.name,
        address_line_1 = location?.address_line_1,
        address_line_2 = location?.address_line_2,
        address_line_3 = location?.address_line_3,
        address_line_4 = location?.address_line_4,
        street_number = location?.street_number,
        lat = location?.lat,
        lng = location?.lng,
        otp = otp,
        priority = priority?.toString()
    )
