package io.garlafen.mobileapp.interactor.model

import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any field is missing, and absent fields
 * stay null or false.
 */
@Serializable
class TaskModel {
    var isSelected = false

    var isForReAttempt = false

    var isShowTaskInEligiable = false

    var linkable_task_id: String? = null

    var receiver_name: String? = null

    var is_cod: Boolean? = null

    var cod_collection_mode: String? = null

    var cod_amount: Double? = null

    var reference_number: String? = null

    var service_type_id: String? = null

    var service_type: String? = null

    var service_type_name: String? = null

    var num_pieces: Int? = null

    var attempt_count: Int? = null

    var address_line_1: String? = null

    var address_line_2: String? = null

    var address_line_3: String? = null

    var address_line_4: String? = null

    var app_transaction_mode: String? = null

    var arrival_time: String? = null

    var arrival_lat: Double? = null

    var arrival_lng: Double? = null

    var allow_number_masking: Boolean? = null

    var assigned_time_slot_end: String? = null

    var assigned_time_slot_start: String? = null

    var completion_time: String? = null

    var consignment_status: String? = null

    var consignmentcount: String? = null

    var consignments: List<ConsignmentModel>? = null

    var customer_category: String? = null

    var customer_code: String? = null

    var customer_name: String? = null

    var delivery_time_slot: String? = null

    var enable_copy_option_normal_pickup: String? = null

    var is_active: String? = null

    var is_rescheduled: Boolean? = null

    var is_reverse: Boolean? = null

    var items_count: String? = null

    var lat: Double? = null

    var linked_task_id: String? = null

    var linked_task_type: String? = null

    var lng: Double? = null

    var location: Location? = null

    var ocr_location: Location? = null

    var new_consignment_count: String? = null

    var old_consignment_count: String? = null

    var otp: String? = null

    var scan_time: String? = null

    var show_shipping_charge: String? = null

    var street_number: String? = null

    var tag_to_show: String? = null

    var task_id: String? = null

    var priority: String? = null

    var task_reference_number: String? = null

    var task_status: String? = null

    var task_type: String? = null

    var time_slot_end: Long? = null

    var time_slot_start: Long? = null

    var worker_credits: Double? = null

    var worker_phone: String? = null

    var pay_basis: String? = null

    var customer_id: String? = null

    var load_type: String? = null

    var is_pre_assigned: Boolean? = null

    var data_type: String? = null

    var config_hash: String? = null

    var otpHistory: List<OtpHistory>? = null

    var extraDetails: TaskExtraDetails? = null

    var pickupAddressLine1: String? = null

    var pickupAddressLine2: String? = null

    var pickupCity: String? = null

    var pickupState: String? = null

    var pickupPinCode: String? = null

    var pickupContactNumber: String? = null

    var pickupName: String? = null

    var textColor: String? = null

    var bgColor: String? = null

    var weight: String? = null

    var pickupType: String? = null

    /**
     * This property is non-null and cannot be reassigned, so it falls back to the empty list when
     * the field is absent. Unlike the nullable lists, it never compares as null.
     */
    val documentList: List<String> = listOf()

    var qcDetails: List<AppFlowStepResponse>? = null

    var previousTaskImages: List<String>? = null

    var previousTaskVideos: List<String>? = null

    var previousTaskWorkerComment: String? = null

    /**
     * Every property takes part here, including the local flags isSelected, isForReAttempt and
     * isShowTaskInEligiable. A property added to the class but not to this chain is ignored, so
     * two tasks that differ only in it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskModel) return false

        // Toggling selection or the re-attempt flags makes a task unequal to an otherwise
        // identical copy of itself.
        if (isSelected != other.isSelected) return false
        if (isForReAttempt != other.isForReAttempt) return false
        if (isShowTaskInEligiable != other.isShowTaskInEligiable) return false
        if (linkable_task_id != other.linkable_task_id) return false
        if (receiver_name != other.receiver_name) return false
        if (is_cod != other.is_cod) return false
        if (cod_collection_mode != other.cod_collection_mode) return false
        // Doubles are compared as objects (equals semantics), not as IEEE values
        if (cod_amount as Any? != other.cod_amount as Any?) return false
        if (reference_number != other.reference_number) return false
        if (service_type_id != other.service_type_id) return false
        if (service_type != other.service_type) return false
        if (service_type_name != other.service_type_name) return false
        if (num_pieces != other.num_pieces) return false
        if (attempt_count != other.attempt_count) return false
        if (address_line_1 != other.address_line_1) return false
        if (address_line_2 != other.address_line_2) return false
        if (address_line_3 != other.address_line_3) return false
        if (address_line_4 != other.address_line_4) return false
        if (app_transaction_mode != other.app_transaction_mode) return false
        if (arrival_time != other.arrival_time) return false
        // This follows the same object-equality rule as cod_amount. For example, an arrival_lat of
        // 0.0 and one of -0.0 compare unequal, while NaN against NaN compares equal.
        if (arrival_lat as Any? != other.arrival_lat as Any?) return false
        if (arrival_lng as Any? != other.arrival_lng as Any?) return false
        if (allow_number_masking != other.allow_number_masking) return false
        if (assigned_time_slot_end != other.assigned_time_slot_end) return false
        if (assigned_time_slot_start != other.assigned_time_slot_start) return false
        if (completion_time != other.completion_time) return false
        if (consignment_status != other.consignment_status) return false
        if (consignmentcount != other.consignmentcount) return false
        // List equality is element by element and depends on order. It uses each
        // ConsignmentModel's own equals, so the same consignments in a different order make the
        // tasks unequal. A null list and an empty list also differ.
        if (consignments != other.consignments) return false
        if (customer_category != other.customer_category) return false
        if (customer_code != other.customer_code) return false
        if (customer_name != other.customer_name) return false
        if (delivery_time_slot != other.delivery_time_slot) return false
        if (enable_copy_option_normal_pickup != other.enable_copy_option_normal_pickup) return false
        if (is_active != other.is_active) return false
        if (is_rescheduled != other.is_rescheduled) return false
        if (is_reverse != other.is_reverse) return false
        if (items_count != other.items_count) return false
        if (lat as Any? != other.lat as Any?) return false
        if (linked_task_id != other.linked_task_id) return false
        if (linked_task_type != other.linked_task_type) return false
        if (lng as Any? != other.lng as Any?) return false
        if (location != other.location) return false
        if (ocr_location != other.ocr_location) return false
        if (new_consignment_count != other.new_consignment_count) return false
        if (old_consignment_count != other.old_consignment_count) return false
        if (otp != other.otp) return false
        if (scan_time != other.scan_time) return false
        if (show_shipping_charge != other.show_shipping_charge) return false
        if (street_number != other.street_number) return false
        if (tag_to_show != other.tag_to_show) return false
        if (task_id != other.task_id) return false
        if (priority != other.priority) return false
        if (task_reference_number != other.task_reference_number) return false
        if (task_status != other.task_status) return false
        if (task_type != other.task_type) return false
        if (time_slot_end != other.time_slot_end) return false
        if (time_slot_start != other.time_slot_start) return false
        if (worker_credits as Any? != other.worker_credits as Any?) return false
        if (worker_phone != other.worker_phone) return false
        if (pay_basis != other.pay_basis) return false
        if (customer_id != other.customer_id) return false
        if (load_type != other.load_type) return false
        if (is_pre_assigned != other.is_pre_assigned) return false
        if (data_type != other.data_type) return false
        if (config_hash != other.config_hash) return false
        if (otpHistory != other.otpHistory) return false
        if (extraDetails != other.extraDetails) return false
        if (pickupAddressLine1 != other.pickupAddressLine1) return false
        if (pickupAddressLine2 != other.pickupAddressLine2) return false
        if (pickupCity != other.pickupCity) return false
        if (pickupState != other.pickupState) return false
        if (pickupPinCode != other.pickupPinCode) return false
        if (pickupContactNumber != other.pickupContactNumber) return false
        if (pickupName != other.pickupName) return false
        if (textColor != other.textColor) return false
        if (bgColor != other.bgColor) return false
        if (weight != other.weight) return false
        if (pickupType != other.pickupType) return false
        // This compares list contents, so two empty lists count as equal.
        if (documentList != other.documentList) return false
        if (qcDetails != other.qcDetails) return false
        if (previousTaskImages != other.previousTaskImages) return false
        if (previousTaskVideos != other.previousTaskVideos) return false
        if (previousTaskWorkerComment != other.previousTaskWorkerComment) return false

        return true
    }
}
