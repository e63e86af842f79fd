package io.garlafen.mobileapp.interactor.model

import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskModel(
    @SerialName("receiver_name") var receiver_name: String? = null,
    @SerialName("is_cod") var is_cod: Boolean? = false,
    @SerialName("cod_collection_mode") var cod_collection_mode: String? = null,
    @SerialName("cod_amount") var cod_amount: Double? = null,
    @SerialName("reference_number") var reference_number: String? = null,
    @SerialName("service_type_id") var service_type_id: String? = null,
    @SerialName("service_type") var service_type: String? = null,
    @SerialName("service_type_name") var service_type_name: String? = null,
    @SerialName("num_pieces") var num_pieces: Int? = null,
    @SerialName("attempt_count") var attempt_count: Int? = null,
    @SerialName("address_line_1") var address_line_1: String? = null,
    @SerialName("address_line_2") var address_line_2: String? = null,
    @SerialName("address_line_3") var address_line_3: String? = null,
    @SerialName("address_line_4") var address_line_4: String? = null,
    @SerialName("app_transaction_mode") var app_transaction_mode: String? = null,
    @SerialName("arrival_time") var arrival_time: String? = null,
    @SerialName("arrival_lat") var arrival_lat: Double? = null,
    @SerialName("arrival_lng") var arrival_lng: Double? = null,
    @SerialName("allow_number_masking") var allow_number_masking: Boolean? = false,
    @SerialName("assigned_time_slot_end") var assigned_time_slot_end: String? = null,
    @SerialName("assigned_time_slot_start") var assigned_time_slot_start: String? = null,
    @SerialName("completion_time") var completion_time: String? = null,
    @SerialName("consignment_status") var consignment_status: String? = null,
    @SerialName("consignmentcount") var consignmentcount: String? = null,
    @SerialName("consignments") var consignments: List<ConsignmentModel>? = null,
    @SerialName("customer_category") var customer_category: String? = null,
    @SerialName("customer_code") var customer_code: String? = null,
    @SerialName("customer_name") var customer_name: String? = null,
    @SerialName("delivery_time_slot") var delivery_time_slot: String? = null,
    @SerialName("enable_copy_option_normal_pickup") var enable_copy_option_normal_pickup: String? = null,
    @SerialName("is_active") var is_active: String? = null,
    @SerialName("is_rescheduled") var is_rescheduled: Boolean? = null,
    @SerialName("is_reverse") var is_reverse: Boolean? = null,
    @SerialName("items_count") var items_count: String? = null,
    @SerialName("lat") var lat: Double? = null,
    @SerialName("linked_task_id") var linked_task_id: String? = null,
    @SerialName("linked_task_type") var linked_task_type: String? = null,
    @SerialName("lng") var lng: Double? = null,
    @SerialName("location") var location: Location? = null,
    @SerialName("ocr_location") var ocr_location: Location? = null,
    @SerialName("new_consignment_count") var new_consignment_count: String? = null,
    @SerialName("old_consignment_count") var old_consignment_count: String? = null,
    @SerialName("otp") var otp: String? = null,
    @SerialName("scan_time") var scan_time: String? = null,
    @SerialName("show_shipping_charge") var show_shipping_charge: String? = null,
    @SerialName("street_number") var street_number: String? = null,
    @SerialName("tag_to_show") var tag_to_show: String? = null,
    @SerialName("task_id") var task_id: String = "",
    @SerialName("priority") var priority: String? = null,
    @SerialName("task_reference_number") var task_reference_number: String? = null,
    @SerialName("task_status") var task_status: String? = null,
    @SerialName("task_type") var task_type: String? = null,
    @SerialName("time_slot_end") var time_slot_end: Long? = null,
    @SerialName("time_slot_start") var time_slot_start: Long? = null,
    @SerialName("worker_credits") var worker_credits: Double? = null,
    @SerialName("worker_phone") var worker_phone: String? = null,
    @SerialName("pay_basis") var pay_basis: String? = null,
    @SerialName("customer_id") var customer_id: String? = null,
    @SerialName("load_type") var load_type: String? = null,
    @SerialName("is_pre_assigned") var is_pre_assigned: Boolean? = false,
    @SerialName("data_type") var data_type: String? = null,
    @SerialName("config_hash") var config_hash: String? = null,
    @SerialName("otpHistory") var otpHistory: List<OtpHistory>? = null,
    @SerialName("extraDetails") var extraDetails: TaskExtraDetails? = null,
    @SerialName("pickupAddressLine1") var pickupAddressLine1: String? = null,
    @SerialName("pickupAddressLine2") var pickupAddressLine2: String? = null,
    @SerialName("pickupCity") var pickupCity: String? = null,
    @SerialName("pickupState") var pickupState: String? = null,
    @SerialName("pickupPinCode") var pickupPinCode: String? = null,
    @SerialName("pickupContactNumber") var pickupContactNumber: String? = null,
    @SerialName("pickupName") var pickupName: String? = null,
    var textColor: String? = null,
    var bgColor: String? = null,
    @SerialName("weight") var weight: String? = null,
    var pickupType: String? = null,
    val documentList: List<String>? = null,
    var qcDetails: List<AppFlowStepResponse>? = null,
    var previousTaskImages: List<String>? = null,
    var previousTaskVideos: List<String>? = null,
    var previousTaskWorkerComment: String? = null,
) {
    // Any task_type other than exactly "D" or "Delivery" counts as pickup. That includes null, an
    // empty string and "delivery" in lower case, because the match is case-sensitive.
    fun isTaskOfPickupType(): Boolean {
        return !(task_type == "D" || task_type == "Delivery")
    }

}

/**
 * number has no default, so an entry without it fails decoding of the whole task.
 */
@Serializable
data class OtpHistory(
    val number: String
) {}

/**
 * Keys are the property names as written, so ewaybill_number is read in snake case. Every
 * attributes value must be a JSON string, and a numeric value fails decoding.
 */
@Serializable
data class TaskExtraDetails(
    val ewaybill_number: String? = null,
    val invoice_number: String? = null,
    val attributes: Map<String, String>? = null
) {}
