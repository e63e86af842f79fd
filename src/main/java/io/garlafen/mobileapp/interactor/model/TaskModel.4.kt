package io.garlafen.mobileapp.interactor.model

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TaskModel(

    @Transient
    var isSelected: Boolean = false,

    @Transient
    var isForReAttempt: Boolean = false,

    @Transient
    var isShowTaskInEligiable : Boolean = false,

    var linkable_task_id: String? = null,

    var receiver_name: String? = null,

    var is_cod: Boolean? = null,

    var cod_collection_mode: String? = null,

    var cod_amount: Double? = null,

    var reference_number: String? = null,

    var service_type_id: String? = null,

    var service_type: String? = null,

    var service_type_name: String? = null,

    var num_pieces: Int? = null,

    var attempt_count: Int? = null,

    var address_line_1: String? = null,

    var address_line_2: String? = null,

    var address_line_3: String? = null,

    var address_line_4: String? = null,

    var app_transaction_mode: String? = null,

    var arrival_time: String? = null,

    var arrival_lat: Double? = null,

    var arrival_lng: Double? = null,

    var allow_number_masking: Boolean? = null,

    var assigned_time_slot_end: String? = null,

    var assigned_time_slot_start: String? = null,

    var completion_time: String? = null,

    var consignment_status: String? = null,

    var consignmentcount: String? = null,

    var consignments: List<ConsignmentModel>? = null,

    var customer_category: String? = null,

    var customer_code: String? = null,

    var customer_name: String? = null,

    var delivery_time_slot: String? = null,

    var enable_copy_option_normal_pickup: String? = null,

    var is_active: String? = null,

    var is_rescheduled: Boolean? = null,

    var is_reverse: Boolean? = null,

    var items_count: String? = null,

    var lat: Double? = null,

    var linked_task_id: String? = null,

    var linked_task_type: String? = null,

    var lng: Double? = null,

    var location: Location? = null,

    var ocr_location: Location? = null,

    var new_consignment_count: String? = null,

    var old_consignment_count: String? = null,

    var otp: String? = null,

    var scan_time: String? = null,

    var show_shipping_charge: String? = null,

    var street_number: String? = null,

    var tag_to_show: String? = null,

    var task_id: String = "",

    var priority: String? = null,

    var task_reference_number: String? = null,

    var task_status: String? = null,

    var task_type: String? = null,

    var time_slot_end: Long? = null,

    var time_slot_start: Long? = null,

    var worker_credits: Double? = null,

    var worker_phone: String? = null,

    var pay_basis: String? = null,

    var customer_id: String? = null,

    var load_type: String? = null,

    var is_pre_assigned: Boolean? = null,

    var data_type: String? = null,

    var config_hash: String? = null,

    var otpHistory: List<OtpHistory>? = null,

    var extraDetails: TaskExtraDetails? = null,

    var pickupAddressLine1: String? = null,

    var pickupAddressLine2: String? = null,

    var pickupCity: String? = null,

    var pickupState: String? = null,

    var pickupPinCode: String? = null,

    var pickupContactNumber: String? = null,

    var pickupName: String? = null,

    var textColor: String? = null,

    var bgColor: String? = null,

    var weight: String? = null,

    var pickupType: String? = null,

    val documentList: List<String>? = null,

    var qcDetails: List<AppFlowStepResponse>? = null,

    var previousTaskImages: List<String>? = null,

    var previousTaskVideos: List<String>? = null,

    var previousTaskWorkerComment: String? = null,
) {

    // Reads the first consignment's simulated ETA as epoch seconds; a missing, empty or
    // non-numeric value yields null. Example: "1700000000" becomes 1700000000000 ms before
    // formatting.
    fun getSimulatedEta(): String? {
        return consignments?.firstOrNull()?.getSimulatedEta()?.toLongOrNull()?.let {
            try {
                // These returns exit getSimulatedEta itself, not just the let block.
                return DateTime.format(it * 1000, "hh:mm a")
            } catch (e: Exception) {
                e.printStackTrace()
                // A formatting failure is logged and treated as no ETA, so callers only ever see a
                // time string or null.
                return null
            }
        }
    }

    // Missing counts show as "0". Example: new "3", roll-over null, weight "2.5" gives "New
    // Consignments: 3 | Roll over Consignments: 0 | 2.5 Kgs ", with a trailing space.
    fun getReversePickupFormattedItemCountAndWeight(): String {
        return "New Consignments: " + (new_consignment_count ?: "0") + " | " + "Roll over Consignments: " + (old_consignment_count ?: "0")+if(weight.isNullOrBlank().not()) " | ${weight} Kgs " else ""
    }


    //Item count and weight of a task in formatted manner; null without items, without pickup type or for retail bookings
    fun getFormattedItemCountAndWeight(): String? {
        // The retail_booking match ignores case, so "RETAIL_BOOKING" also yields null.
        if(items_count.isNullOrBlank() || pickupType == null || pickupType.equals("retail_booking", ignoreCase = true))  return null
        // The weight suffix is added only for a non-blank weight and ends with a space.
        return (items_count ?: "0") + if (weight.isNullOrBlank().not()) " | ${weight} Kgs " else ""
    }

    fun getPhoneNumbers(): List<String> {
        return location?.getPhoneNumbers() ?: emptyList()
    }

    // Masking alone enables the call option, even when the location has no phone numbers.
    fun getShouldShowCallOption() = when {
        allow_number_masking == true -> true

        getPhoneNumbers().isNotEmpty() -> true

        else -> false
    }

    fun getGroupId(): String? {
        return getFirstConsignment()?.group_id
    }

}
