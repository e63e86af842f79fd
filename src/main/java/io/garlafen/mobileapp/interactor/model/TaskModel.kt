/*
 * Holds one task as received from and sent to the backend: the snake_case properties are
 * serialized under their own names, while the three @Transient flags stay local screen state and
 * are reset to false on decode. Most derived values read the first entry of consignments and fall
 * back to task-level fields, or the reverse. baseTaskType sorts a task into pickup, job or
 * delivery, and isPickup, isDelivery and isJob all go through it. The remaining helpers build
 * display strings for addresses, time slots, ETA, counts and tags.
 */
package io.garlafen.mobileapp.interactor.model

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import io.garlafen.mobileapp.domain.util.isBookingTypeLTL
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

    var is_cod: Boolean? = false,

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

    var allow_number_masking: Boolean? = false,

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

    var is_pre_assigned: Boolean? = false,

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
    // Prints only a selection of fields, including the derived first consignment reference number,
    // and leaves out the transient flags and the pickup address fields.
    override fun toString(): String {
        return "TaskModel(first_consignment_reference_number=$first_consignment_reference_number, service_type_id=$service_type_id, service_type=$service_type, service_type_name=$service_type_name, num_pieces=$num_pieces, attempt_count=$attempt_count, address_line_1=$address_line_1, address_line_2=$address_line_2, address_line_3=$address_line_3, address_line_4=$address_line_4, app_transaction_mode=$app_transaction_mode, arrival_time=$arrival_time, allow_number_masking=$allow_number_masking, assigned_time_slot_end=$assigned_time_slot_end, assigned_time_slot_start=$assigned_time_slot_start, completion_time=$completion_time, consignment_status=$consignment_status, consignmentcount=$consignmentcount, consignments=$consignments, customer_category=$customer_category, customer_code=$customer_code, customer_name=$customer_name, delivery_time_slot=$delivery_time_slot, enable_copy_option_normal_pickup=$enable_copy_option_normal_pickup, is_active=$is_active, is_rescheduled=$is_rescheduled, is_reverse=$is_reverse, items_count=$items_count, lat=$lat, linked_task_id=$linked_task_id, linked_task_type=$linked_task_type, lng=$lng, location=$location, new_consignment_count=$new_consignment_count, old_consignment_count=$old_consignment_count, otp=$otp, otpHistory=$otpHistory, scan_time=$scan_time, show_shipping_charge=$show_shipping_charge, street_number=$street_number, tag_to_show=$tag_to_show, task_id=$task_id, priority=$priority, task_status=$task_status, task_type=$task_type, time_slot_end=$time_slot_end, time_slot_start=$time_slot_start, worker_credits=$worker_credits, worker_phone=$worker_phone, pay_basis=$pay_basis, customer_id=$customer_id, load_type=$load_type, is_pre_assigned=$is_pre_assigned, config_hash=$config_hash, reference_number=$reference_number, data_type=$data_type, qc_details=$qcDetails)"
    }

    // The task's own reference_number wins. Without it, the first consignment's reference_number
    // is used, then task_reference_number. For example, reference_number null, consignment "C1"
    // gives "C1".
    val referenceNumberToShow: String?
        get() = if (reference_number != null) reference_number else first_consignment_reference_number

    // orEmpty makes a null list behave like an empty one, so this is null both when consignments
    // is missing and when it has no entries.
    val firstConsignment: ConsignmentModel?
        get() = consignments.orEmpty().firstOrNull()

    // Falls back to task_reference_number when there is no first consignment or its
    // reference_number is null.
    val first_consignment_reference_number: String?
        get() = firstConsignment?.reference_number ?: task_reference_number

    val consignment_service_type: String?
        get() = firstConsignment?.service_type_name

    val consignment_currency: String?
        get() = firstConsignment?.currency

    val consignment_attempt_count: Int?
        get() = firstConsignment?.attempt_count

    val consignment_notes: String?
        get() = firstConsignment?.notes

    val consignment_description: String?
        get() = firstConsignment?.description

    val consignment_re_attempt_count: String?
        get() = firstConsignment?.reattempt_count

    val consignment_location: Location?
        get() = firstConsignment?.location

    // Returns null rather than false when there is no consignment, so callers can tell "unknown"
    // apart from "not LTL". The call inside uses the imported ConsignmentModel extension, not this
    // method.
    fun isBookingTypeLTL(): Boolean? {
        val firstConsignment = this.firstConsignment
        return if (firstConsignment != null) firstConsignment.isBookingTypeLTL() else null
    }

    val customerReferenceNumber: String?
        get() = firstConsignment?.customer_reference_number

    val isStoreConsignmentPickup: Boolean
        get() = task_type == TaskTypeTag.STORE_CONSIGNMENT_PICKUP.tag

    // Reads only the consignments; true as soon as any one has is_cod == true, and false for a
    // null or empty list.
    val isCod: Boolean
        get() = consignments.orEmpty().any { it.is_cod == true }

    val typeOfDelivery: String?
        get() = firstConsignment?.type_of_delivery

    // Upper-casing makes the match case-insensitive, so "home_delivery" gives the HOME tag. Any
    // other value, or none, gives no tag.
    val deliveryTypeTag: DeliveryTypeTag?
        get() = when (typeOfDelivery?.uppercase()) {
            "HOME_DELIVERY" -> DeliveryTypeTag("HOME", "#41bb3a")
            "OFFICE_DELIVERY" -> DeliveryTypeTag("OFFICE", "#800080")
            else -> null
        }

    fun isDelivery(): Boolean {
        return baseTaskType() == BaseTaskTypeTag.DELIVERY
    }

    fun isPickup(): Boolean {
        return baseTaskType() == BaseTaskTypeTag.PICKUP
    }

    fun isJob(): Boolean {
        return baseTaskType() == BaseTaskTypeTag.JOB
    }

    // Keeps the text after the last underscore, upper-cased: "on_demand_job" becomes "JOB", a
    // value without underscores is upper-cased whole, and a null task_type gives "".
    val jobName: String
        get() = task_type?.split('_')?.last()?.uppercase() ?: ""

    // The task's num_pieces comes first. The consignment's num_pieces is a string, so "4" gives 4,
    // while "four" or a missing value ends at 0.
    val numberOfPieces: Int
        get() = num_pieces ?: firstConsignment?.num_pieces?.toIntOrNull() ?: 0

    // True when there is no first consignment or no reattempt_count, since a null chain counts as
    // null-or-empty, or when the count is exactly "0". A count of "2" gives false.
    fun isValidFrozenSequence(): Boolean {
        return firstConsignment?.reattempt_count.isNullOrEmpty() || firstConsignment?.reattempt_count == "0"
    }

    // Exact matches against the three pickup tags are checked first, so they are classed as
    // pickups even if they also contain the job tag. Only after that does a case-insensitive
    // substring match on the job tag apply. Everything else, including a null task_type, is a
    // delivery.
    fun baseTaskType(): BaseTaskTypeTag {
        if (task_type in listOf(
                TaskTypeTag.PICKUP.tag,
                TaskTypeTag.STORE_CONSIGNMENT_PICKUP.tag,
                TaskTypeTag.SINGLE_CONSIGNMENT_PICKUP.tag
            )
        ) {
            return BaseTaskTypeTag.PICKUP
        }
        return when {
            task_type?.contains(
                TaskTypeTag.JOB.tag,
                ignoreCase = true
            ) == true -> BaseTaskTypeTag.JOB

            else -> BaseTaskTypeTag.DELIVERY
        }
    }

    // The first consignment's colour overrides the task-level textColor whenever it is non-null;
    // the same order applies to the background colour below.
    val tagTextColor: String?
        get() = firstConsignment?.text_color ?: textColor

    val tagBgColor: String?
        get() = firstConsignment?.bg_color ?: bgColor

    // Joins the non-null, non-blank pickup parts with ", ": line1 "12 Main St", line2 "" and city
    // "Pune" give "12 Main St, Pune". Returns null when nothing remains.
    fun addressText(): String? {
        return listOfNotNull(
            pickupAddressLine1,
            pickupAddressLine2,
            pickupCity,
            pickupState
        ).filter { it.isNotBlank() } // Remove blank entries
            .joinToString(", ").trimIndent().takeIf { it.isNotBlank() }
    }

    fun deliveryAddressText(): String? {
        return listOfNotNull(
            address_line_1, address_line_2, location?.city, location?.state
        ).filter { it.isNotBlank() } // Remove blank entries
            .joinToString(", ").trimIndent().takeIf { it.isNotBlank() }
    }

    // Both ends must format to non-empty text, otherwise the slot is null. Start and end give a
    // string such as "09:00 - 11:00".
    val formattedTimeSlot: String?
        get() {
            val timeSlotStart = this.time_slot_start?.run {
                DateTime.format(this, "HH:mm")
            }
            val timeSlotEnd = this.time_slot_end?.run {
                DateTime.format(this, "HH:mm")
            }
            if (timeSlotStart.isNullOrEmpty() || timeSlotEnd.isNullOrEmpty()) return null
            return "$timeSlotStart - $timeSlotEnd"
        }


    // simulatedEta is a string. If it is not numeric, toLongOrNull gives null and formatting is
    // skipped. A numeric value is multiplied by 1000 before formatting, unlike the time slot
    // values. The returns inside let exit the whole function, and a formatting exception yields
    // null.
    fun getSimulatedEta(): String? {
        return consignments?.firstOrNull()?.simulatedEta?.toLongOrNull()?.let {
            try {
                return DateTime.format(it * 1000, "hh:mm a")
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    // Missing counts print as "0". New "3", old null and weight "12" give "New Consignments: 3 |
    // Roll over Consignments: 0 | 12 Kgs ", with a trailing space.
    val reversePickupFormattedItemCountAndWeight: String
        get() = "New Consignments: " + (new_consignment_count ?: "0") + " | " + "Roll over Consignments: " + (old_consignment_count ?: "0")+if(weight.isNullOrBlank().not()) " | ${weight} Kgs " else ""


    //Item count and weight of a task in formatted manner; null without items, without pickup type or for retail bookings
    val formattedItemCountAndWeight: String?
        get() {
        // The comparison with "retail_booking" ignores case.
        if(items_count.isNullOrBlank() || pickupType == null || pickupType.equals("retail_booking", ignoreCase = true))  return null
        // With items_count "5", weight "7" gives "5 | 7 Kgs " and a blank weight gives just "5".
        return (items_count ?: "0") + if (weight.isNullOrBlank().not()) " | ${weight} Kgs " else ""
    }

    fun getPhoneNumbers(): List<String> {
        return location?.phoneNumbers ?: emptyList()
    }

    // Enabled number masking shows the call option even when the location has no phone numbers.
    fun getShouldShowCallOption() = when {
        allow_number_masking == true -> true

        getPhoneNumbers().isNotEmpty() -> true

        else -> false
    }

    fun getGroupId(): String? {
        return firstConsignment?.group_id
    }

    // Case-sensitive and exact: only "D" or "Delivery" count as non-pickup. "delivery", a null
    // task_type or any job type returns true, which can differ from baseTaskType.
    fun isTaskOfPickupType(): Boolean {
        return !(task_type == "D" || task_type == "Delivery")
    }
}
