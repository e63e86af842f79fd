/*
 * Converts between stored database rows and in-memory models in both directions, and turns sync
 * query rows into BatchSyncTask objects. Task and Consignment each have a write mapper and a read
 * mapper: values kept as text are encoded on the way in and parsed on the way out. The Task pair
 * shares JsonHelper.json for qcDetails and the Consignment pair shares it for the 2FA config, so
 * text written by one side decodes on the other. The three sync query row types map field by field
 * into the same BatchSyncTask shape. A nullable-String extension parses task request JSON and
 * returns null rather than throwing.
 */
package io.garlafen.mobileapp.db.dao

import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import io.garlafen.mobileapp.db.Consignment
import io.garlafen.mobileapp.db.GetAllSyncTasks
import io.garlafen.mobileapp.db.GetAllTasksBySyncStatus
import io.garlafen.mobileapp.db.GetTasksToSync
import io.garlafen.mobileapp.db.Task
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.Delivery2FAConfig
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer

/**
 * Maps a stored Task row to a TaskModel. Numeric columns kept as text are parsed back to Double,
 * and qcDetails is kept as JSON text and decoded here. pickupName is written by toDbTask and is
 * read back here, so a round trip keeps it.
 */
fun Task.toTaskModel() = TaskModel().also {
    it.task_id = this.task_id
    it.is_cod = this.is_cod
    it.cod_collection_mode = this.cod_collection_mode
    it.cod_amount = this.cod_amount?.toDoubleOrNull()
    it.reference_number = this.reference_number
    it.service_type_id = this.service_type_id
    it.service_type = this.service_type
    it.service_type_name = this.service_type_name
    it.attempt_count = this.attempt_count
    it.num_pieces = this.num_pieces
    it.location = this.location
    it.ocr_location = this.ocr_location
    it.address_line_1 = this.address_line_1
    it.address_line_2 = this.address_line_2
    it.address_line_3 = this.address_line_3
    it.address_line_4 = this.address_line_4
    it.app_transaction_mode = this.app_transaction_mode
    it.arrival_time = this.arrival_time
    it.allow_number_masking = this.allow_number_masking
    it.assigned_time_slot_end = this.assigned_time_slot_end
    it.assigned_time_slot_start = this.assigned_time_slot_start
    it.completion_time = this.completion_time
    it.consignment_status = this.consignment_status
    it.consignmentcount = this.consignmentcount
    it.customer_category = this.customer_category
    it.customer_code = this.customer_code
    it.customer_name = this.customer_name
    it.delivery_time_slot = this.delivery_time_slot
    it.enable_copy_option_normal_pickup = this.enable_copy_option_normal_pickup
    it.is_active = this.is_active
    it.is_rescheduled = this.is_rescheduled
    it.is_reverse = this.is_reverse
    it.items_count = this.items_count
    it.lat = this.lat
    it.linked_task_id = this.linked_task_id
    it.linked_task_type = this.linked_task_type
    it.lng = this.lng
    it.new_consignment_count = this.new_consignment_count
    it.old_consignment_count = this.old_consignment_count
    it.otp = this.otp
    it.scan_time = this.scan_time
    it.show_shipping_charge = this.show_shipping_charge
    it.street_number = this.street_number
    it.tag_to_show = this.tag_to_show
    it.priority = this.priority
    it.task_reference_number = this.task_reference_number
    it.task_status = this.task_status
    it.task_type = this.task_type
    it.time_slot_end = this.time_slot_end
    it.time_slot_start = this.time_slot_start
    it.worker_credits = this.worker_credits
    it.worker_phone = this.worker_phone
    it.pay_basis = this.pay_basis
    it.customer_id = this.customer_id
    it.load_type = this.load_type
    // Same parsing as cod_amount: "19.07" becomes 19.07, and an empty or non-numeric column
    // becomes null. arrival_lng below follows the same rule.
    it.arrival_lat = this.arrival_lat?.toDoubleOrNull()
    it.arrival_lng = this.arrival_lng?.toDoubleOrNull()
    it.config_hash = this.config_hash
    it.is_pre_assigned = this.is_pre_assigned
    it.otpHistory = this.otpHistory
    it.extraDetails = this.extraDetails
    it.pickupAddressLine1 = this.pickupAddressLine1
    it.pickupAddressLine2 = this.pickupAddressLine2
    it.pickupCity = this.pickupCity
    it.pickupState = this.pickupState
    it.pickupContactNumber = this.pickupContactNumber
    it.pickupPinCode = this.pickupPinCode
    it.pickupName = this.pickupName
    it.textColor = this.textColor
    it.bgColor = this.bgColor
    it.weight = this.weight
    it.pickupType = this.pickupType
    it.data_type = this.data_type
    // A null column leaves qcDetails null. Any other value must be a JSON array of
    // AppFlowStepResponse. A decoding exception is not caught here, so it propagates to whoever
    // asked for the TaskModel.
    it.qcDetails = this.qcDetails?.let {
        println("converting qcDetails to string $it")
        // This decoder and the encoder in toDbTask both use JsonHelper.json. Changing the
        // configuration on one side only could make stored text unreadable on the other.
        JsonHelper.json.decodeFromString(ListSerializer(AppFlowStepResponse.serializer()),it)
    }
    // The previous-task media and comment fields are copied as they are, with no conversion, in
    // both directions.
    it.previousTaskImages= this.previousTaskImages
    it.previousTaskVideos = this.previousTaskVideos
    it.previousTaskWorkerComment = this.previousTaskWorkerComment
}

/**
 * defaultPos is stored as default_pos. self_sort_pos and selection_time always write null,
 * whatever the model holds.
 */
fun TaskModel.toDbTask(
    defaultPos: Int,
) = Task(
    task_id = this.task_id,
    is_cod = this.is_cod,
    cod_collection_mode = this.cod_collection_mode,
    cod_amount = this.cod_amount?.toString(),
    reference_number = this.reference_number,
    service_type_id = this.service_type_id,
    service_type = this.service_type,
    service_type_name = this.service_type_name,
    attempt_count = this.attempt_count,
    num_pieces = this.num_pieces,
    location = this.location,
    ocr_location = this.ocr_location,
    address_line_1 = this.address_line_1,
    address_line_2 = this.address_line_2,
    address_line_3 = this.address_line_3,
    address_line_4 = this.address_line_4,
    app_transaction_mode = this.app_transaction_mode,
    arrival_time = this.arrival_time,
    allow_number_masking = this.allow_number_masking,
    assigned_time_slot_end = this.assigned_time_slot_end,
    assigned_time_slot_start = this.assigned_time_slot_start,
    completion_time = this.completion_time,
    consignment_status = this.consignment_status,
    consignmentcount = this.consignmentcount,
    customer_category = this.customer_category,
    customer_code = this.customer_code,
    customer_name = this.customer_name,
    delivery_time_slot = this.delivery_time_slot,
    enable_copy_option_normal_pickup = this.enable_copy_option_normal_pickup,
    is_active = this.is_active,
    is_rescheduled = this.is_rescheduled,
    is_reverse = this.is_reverse,
    items_count = this.items_count,
    lat = this.lat,
    linked_task_id = this.linked_task_id,
    linked_task_type = this.linked_task_type,
    lng = this.lng,
    new_consignment_count = this.new_consignment_count,
    old_consignment_count = this.old_consignment_count,
    otp = this.otp,
    scan_time = this.scan_time,
    show_shipping_charge = this.show_shipping_charge,
    street_number = this.street_number,
    tag_to_show = this.tag_to_show,
    priority = this.priority,
    task_reference_number = this.task_reference_number,
    task_status = this.task_status,
    task_type = this.task_type,
    time_slot_end = this.time_slot_end,
    time_slot_start = this.time_slot_start,
    worker_credits = this.worker_credits,
    worker_phone = this.worker_phone,
    pay_basis = this.pay_basis,
    customer_id = this.customer_id,
    load_type = this.load_type,
    is_pre_assigned = this.is_pre_assigned,
    data_type = this.data_type,
    arrival_lat = this.arrival_lat?.toString(),
    arrival_lng = this.arrival_lng?.toString(),
    config_hash = this.config_hash,
    default_pos = defaultPos,
    self_sort_pos = null,
    selection_time = null,
    otpHistory = this.otpHistory,
    extraDetails = this.extraDetails,
    pickupAddressLine1 = this.pickupAddressLine1,
    pickupAddressLine2 = this.pickupAddressLine2,
    pickupCity = this.pickupCity,
    pickupState = this.pickupState,
    pickupPinCode = this.pickupPinCode,
    pickupContactNumber = this.pickupContactNumber,
    pickupName = this.pickupName,
    weight = this.weight,
    textColor = this.textColor,
    bgColor = this.bgColor,
    pickupType = this.pickupType,
    qcDetails = this.qcDetails?.let {
        // Encodes with the static type of qcDetails and JsonHelper.json, which gives the JSON text
        // that toTaskModel decodes back with ListSerializer(AppFlowStepResponse.serializer()). A
        // null model value stays null in the column.
        JsonHelper.json.encodeToString(it)
    },
    previousTaskImages = this.previousTaskImages,
    previousTaskVideos = this.previousTaskVideos,
    previousTaskWorkerComment = this.previousTaskWorkerComment
)

/**
 * Builds a Consignment row owned by the given task_id. If the model has no consignment_id, the
 * task id is used instead, so a model with a null id under task "T1" is stored with consignment_id
 * "T1". Unlike qcDetails in toDbTask, delivery2FAConfig is passed to encodeToString without a null
 * check, and toConsignmentModel decodes it as a nullable Delivery2FAConfig. Other fields are
 * copied unchanged, and isUnloaded and salesOrderNumber are renamed to their column names.
 */
fun ConsignmentModel.toDbConsignment(
    task_id: String,
) = Consignment(
    consignment_id = this.consignment_id ?: task_id,
    task_id = task_id,
    attempt_count = this.attempt_count,
    bg_color = this.bg_color,
    booking_type = this.booking_type,
    cash_collection_time = this.cash_collection_time,
    cod_amount = this.cod_amount,
    cod_collection_mode = this.cod_collection_mode,
    cod_favor_of = this.cod_favor_of,
    cod_fod = this.cod_fod,
    cod_fod_amount = this.cod_fod_amount,
    consignment_status = this.consignment_status,
    consignment_type = this.consignment_type,
    currency = this.currency,
    customer_name = this.customer_name,
    customer_reference_number = this.customer_reference_number,
    declared_currency = this.declared_currency,
    declared_value = this.declared_value,
    delivery_failure_reason = this.delivery_failure_reason,
    description = this.description,
    destination_location = this.destination_location,
    deliverylocation = this.deliverylocation,
    duty_charges = this.duty_charges,
    expected_delivery_date = this.expected_delivery_date,
    final_amount = this.final_amount,
    geocoded_destination_address = this.geocoded_destination_address,
    geofence_delivery_radius = this.geofence_delivery_radius,
    invoice_url = this.invoice_url,
    invoice_link = this.invoice_link,
    document_list = this.document_list,
    document_link = this.document_link,
    geofence_reattempt1_radius = this.geofence_reattempt1_radius,
    geofence_reattempt2_radius = this.geofence_reattempt2_radius,
    geofence_undelivered_radius = this.geofence_undelivered_radius,
    given_payment_details = this.given_payment_details,
    height = this.height,
    hub_arrival_time = this.hub_arrival_time,
    hub_type = this.hub_type,
    is_bulk = this.is_bulk,
    is_cod = this.is_cod,
    is_fod = this.is_fod,
    is_packaging_required = this.is_packaging_required,
    is_partial_delivery = this.is_partial_delivery,
    is_vip = this.is_vip,
    kirana_hub_code = this.kirana_hub_code,
    length = this.length,
    makeline_time = this.makeline_time,
    movement_type = this.movement_type,
    notes = this.notes,
    num_pieces = this.num_pieces,
    order_number = this.order_number,
    order_promise_start_time_ondemand = this.order_promise_start_time_ondemand,
    order_type = this.order_type,
    origin_location = this.origin_location,
    pay_basis = this.pay_basis,
    pieces_detail = this.pieces_detail,
    priority = this.priority,
    product_type_id = this.product_type_id,
    qc_status = this.qc_status,
    quality_check_image_list = this.quality_check_image_list,
    raven_link = this.raven_link,
    reference_image_url = this.reference_image_url,
    reference_number = this.reference_number,
    replacement_order = this.replacement_order,
    rescheduled_date = this.rescheduled_date,
    scheduled_at = this.scheduled_at,
    service_type_id = this.service_type_id,
    service_type_name = this.service_type_name,
    shipping_charges = this.shipping_charges,
    text_color = this.text_color,
    type_of_delivery = this.type_of_delivery,
    vat_charge = this.vat_charge,
    verify_otp_on_delivery = this.verify_otp_on_delivery,
    weight = this.weight,
    width = this.width,
    piece_status_list = this.piece_status_list,
    consignment_hu_data = consignment_hu_data,
    hu_status_list = hu_status_list,
    delivery_2FA_config = JsonHelper.json.encodeToString(delivery2FAConfig),
    simulatedEta = this.simulatedEta,
    status = this.status,
    group_id = this.group_id,
    reattempt_count = this.reattempt_count,
    is_unloaded = this.isUnloaded,
    sales_order_number = this.salesOrderNumber
)

/**
 * Reverse of toDbConsignment. The row's task_id is not set on the model here, so callers that need
 * the owning task must track it themselves. Three columns are given defaults or decoded: the QC
 * image list, the 2FA config and is_unloaded.
 */
fun Consignment.toConsignmentModel() = ConsignmentModel().also {
    it.consignment_id = this.consignment_id
    it.attempt_count = this.attempt_count
    it.bg_color = this.bg_color
    it.booking_type = this.booking_type
    it.cash_collection_time = this.cash_collection_time
    it.cod_amount = this.cod_amount
    it.cod_collection_mode = this.cod_collection_mode
    it.cod_favor_of = this.cod_favor_of
    it.cod_fod = this.cod_fod
    it.cod_fod_amount = this.cod_fod_amount
    it.consignment_status = this.consignment_status
    it.consignment_type = this.consignment_type
    it.currency = this.currency
    it.customer_name = this.customer_name
    it.customer_reference_number = this.customer_reference_number
    it.declared_currency = this.declared_currency
    it.declared_value = this.declared_value
    it.delivery_failure_reason = this.delivery_failure_reason
    it.description = this.description
    it.destination_location = this.destination_location
    it.deliverylocation = this.deliverylocation
    it.duty_charges = this.duty_charges
    it.expected_delivery_date = this.expected_delivery_date
    it.final_amount = this.final_amount
    it.geocoded_destination_address = this.geocoded_destination_address
    it.geofence_delivery_radius = this.geofence_delivery_radius
    it.invoice_url = this.invoice_url
    it.invoice_link = this.invoice_link
    it.document_list = this.document_list
    it.document_link = this.document_link
    it.geofence_reattempt1_radius = this.geofence_reattempt1_radius
    it.geofence_reattempt2_radius = this.geofence_reattempt2_radius
    it.geofence_undelivered_radius = this.geofence_undelivered_radius
    it.given_payment_details = this.given_payment_details
    it.height = this.height
    it.hub_arrival_time = this.hub_arrival_time
    it.hub_type = this.hub_type
    it.is_bulk = this.is_bulk
    it.is_cod = this.is_cod
    it.is_fod = this.is_fod
    it.is_packaging_required = this.is_packaging_required
    it.is_partial_delivery = this.is_partial_delivery
    it.is_vip = this.is_vip
    it.kirana_hub_code = this.kirana_hub_code
    it.length = this.length
    it.makeline_time = this.makeline_time
    it.movement_type = this.movement_type
    it.notes = this.notes
    it.num_pieces = this.num_pieces
    it.order_number = this.order_number
    it.order_promise_start_time_ondemand = this.order_promise_start_time_ondemand
    it.order_type = this.order_type
    it.origin_location = this.origin_location
    it.pay_basis = this.pay_basis
    it.pieces_detail = this.pieces_detail
    it.priority = this.priority
    it.product_type_id = this.product_type_id
    it.qc_status = this.qc_status
    // A null list becomes an empty ArrayList, so model code never sees null here. Writing the
    // model back with toDbConsignment then stores the empty list rather than null.
    it.quality_check_image_list = this.quality_check_image_list ?: arrayListOf()
    it.raven_link = this.raven_link
    it.reference_image_url = this.reference_image_url
    it.reference_number = this.reference_number
    it.replacement_order = this.replacement_order
    it.rescheduled_date = this.rescheduled_date
    it.scheduled_at = this.scheduled_at
    it.service_type_id = this.service_type_id
    it.service_type_name = this.service_type_name
    it.shipping_charges = this.shipping_charges
    it.text_color = this.text_color
    it.type_of_delivery = this.type_of_delivery
    it.vat_charge = this.vat_charge
    it.verify_otp_on_delivery = this.verify_otp_on_delivery
    it.weight = this.weight
    it.width = this.width
    it.piece_status_list = this.piece_status_list
    it.consignment_hu_data = consignment_hu_data
    it.hu_status_list = hu_status_list
    // Null, empty or whitespace-only text gives null without calling the decoder, which would
    // otherwise throw on blank input. Because the target type is Delivery2FAConfig?, stored text
    // "null" also decodes to null. Malformed JSON still throws out of this function.
    it.delivery2FAConfig = this.delivery_2FA_config?.takeIf {
        it.isNotBlank()
    }?.let { jsonString ->
        JsonHelper.json.decodeFromString<Delivery2FAConfig?>(jsonString)
    }
    it.simulatedEta = simulatedEta
    it.status = status
    it.group_id = group_id
    // A null column reads as false, so isUnloaded on the model is always set to a definite value.
    it.isUnloaded = is_unloaded ?: false
    it.salesOrderNumber = sales_order_number
}

/**
 * Maps a row of the GetTasksToSync query into a BatchSyncTask for the batch sync flow. cn_count
 * stays null when the column is null and otherwise is converted with toInt. should_retry is turned
 * into a Boolean with toBoolean. The two mappers that follow copy the same fields in the same way,
 * so a change to BatchSyncTask needs the same edit in all three.
 */
fun GetTasksToSync.toBatchSyncTask(): BatchSyncTask = BatchSyncTask().also {
    it.taskId = task_id
    it.referenceNumberToShow = reference_number_to_show
    it.scanTime = scan_time
    it.syncStatus = sync_status
    it.cnCount = cn_count?.toInt()
    it.shouldRetry = should_retry.toBoolean()
}

/**
 * Same mapping as for GetTasksToSync, applied to rows selected by sync status. Of the three
 * mappers, only the GetAllSyncTasks one also copies reason.
 */
fun GetAllTasksBySyncStatus.toBatchSyncTask(): BatchSyncTask = BatchSyncTask().also {
    it.taskId = task_id
    it.referenceNumberToShow = reference_number_to_show
    it.scanTime = scan_time
    it.syncStatus = sync_status
    it.cnCount = cn_count?.toInt()
    it.shouldRetry = should_retry.toBoolean()
}

/**
 * Like the other two sync mappers, plus reason. That column belongs only to this query's row type,
 * so BatchSyncTask objects built by the other two mappers never get a reason from them.
 */
fun GetAllSyncTasks.toBatchSyncTask(): BatchSyncTask = BatchSyncTask().also {
    it.taskId = task_id
    it.referenceNumberToShow = reference_number_to_show
    it.scanTime = scan_time
    it.syncStatus = sync_status
    it.cnCount = cn_count?.toInt()
    it.shouldRetry = should_retry.toBoolean()
    it.reason = reason
}

/**
 * Parses JSON text into a TaskRequestModel. A null receiver returns null at once, and any
 * exception while decoding is caught and also returns null. Callers therefore cannot tell missing
 * input from bad input by the result alone.
 */
fun String?.convertToTaskRequestModel() : TaskRequestModel? {
    if(this == null) {
        return null
    }
    return try {
        // This uses the default Json instance, not JsonHelper.json. With kotlinx.serialization
        // defaults, an unknown key or a missing property that has no default value makes decoding
        // throw, which the catch below turns into null. For example, "{}" only succeeds if every
        // TaskRequestModel property has a default.
        val taskRequestModel = Json.decodeFromString(TaskRequestModel.serializer(), this)
        taskRequestModel
    } catch (e: Exception) {
        // Only the exception message is printed to standard output, and the stack trace is
        // discarded before null is returned.
        println("PostProcessor Exception: ${e.message}")
        null
    }
}
