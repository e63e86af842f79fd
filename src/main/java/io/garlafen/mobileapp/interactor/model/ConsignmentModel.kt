/*
 * Holds one consignment as a flat, mutable record that kotlinx.serialization can encode and
 * decode, with each wire key matching its property name unless @SerialName renames it. Callers
 * build it with the no-argument constructor or through its generated serializer, then read and
 * assign fields directly; nothing in the class validates fields or ties one field to another. One
 * status field is kept out of the serialized form, and toString joins most fields into one
 * readable string.
 */
package io.garlafen.mobileapp.interactor.model

import io.garlafen.mobileapp.domain.model.AttemptProofMapping
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every property has an initializer, so the generated serializer treats each key as optional:
 * decoding {} leaves consignment_id as "", is_partial_picked as false and quality_check_image_list
 * as an empty list. Being a plain class rather than a data class, equals and hashCode fall back to
 * reference identity.
 */
@Serializable
class ConsignmentModel {

    /**
     * Non-nullable, unlike most fields, so readers need no null check; an absent key keeps the
     * initializer value.
     */
    var consignment_id: String = ""
    var is_partial_picked: Boolean=false
    var task_id: String=""
    var attempt_count: Int? = null
    var bg_color: String? = null
    var booking_type: String? = null
    var cash_collection_time: String? = null
    /**
     * Nullable yet defaulting to 0.0: an absent key gives 0.0 but an explicit JSON null gives
     * null, so readers must handle both values; the same holds for declared_value and the
     * dimension and weight fields.
     */
    var cod_amount: Double? = 0.0
    var cod_collection_mode: String? = null
    var cod_favor_of: String? = null
    var cod_fod: String? = null
    var cod_fod_amount: String? = null

    @Transient
    var consignment_status: String? = null
    var consignment_type: String? = null
    var currency: String? = null
    var customer_name: String? = null
    var customer_reference_number: String? = null
    var declared_currency: String? = null
    var declared_value: Double?=0.0
    var delivery_failure_reason: String? = null
    var description: String? = null
    /**
     * destination_location and deliverylocation are separate fields of the same type, and nothing
     * here keeps them in step.
     */
    var destination_location: Location? = null
    var deliverylocation: Location? = null

    var duty_charges: String? = null
    var expected_delivery_date: String? = null
    var final_amount: String? = null
    var geocoded_destination_address: String? = null
    var geofence_delivery_radius: Int? = null

    var invoice_url: String? = null
    var invoice_link: String? = null
    /**
     * May be null, an empty list or a filled list; an absent key and an explicit null both leave
     * it null.
     */
    var document_list: ArrayList<String>? = null
    var document_link: String? = null
    var geofence_reattempt1_radius: Int? = null
    var geofence_reattempt2_radius: Int? = null
    var geofence_undelivered_radius: Int? = null
    var given_payment_details: String? = null
    var height: Double? = 0.0
    var hub_arrival_time: String? = null
    var hub_type: String? = null
    var is_bulk: String? = null
    var is_cod: Boolean? = null
    var is_fod: Boolean? = null
    /**
     * is_packaging_required and is_partial_delivery default to false, whereas is_cod, is_fod and
     * qc_status default to null, so an absent key reads differently for each group.
     */
    var is_packaging_required: Boolean? = false
    var is_partial_delivery: Boolean? = false
    var is_vip: String? = null
    var kirana_hub_code: String? = null
    var length: Double? = 0.0
    var makeline_time: String? = null
    var movement_type: String? = null
    var notes: String? = null
    var num_pieces: String? = null

    var not_picked_up: Int? = null
    var order_number: String? = null

    var order_promise_start_time_ondemand: String? = null
    var order_type: String? = null
    var origin_location: Location? = null
    var pay_basis: String? = null
    var pieces_detail: ArrayList<PieceObject>? = null
    var priority: String? = null
    var product_type_id: String? = null
    var qc_status: Boolean? = null
    /**
     * Non-nullable list with an empty default, so callers can iterate or append without a null
     * check.
     */
    var quality_check_image_list: ArrayList<String> = ArrayList<String>()

    var raven_link: String? = null
    var reference_image_url: String? = null
    var reference_number: String? = null
    var replacement_order: String? = null
    var rescheduled_date: String? = null
    var scheduled_at: String? = null
    var service_type_id: String? = null
    var service_type_name: String? = null
    var shipping_charges: Int? = null
    var text_color: String? = null
    var type_of_delivery: String? = null
    var vat_charge: String? = null
    var verify_otp_on_delivery: String? = null
    var weight: Double? = 0.0
    var width: Double? = 0.0

    /**
     * piece_status_list, consignment_hu_data and hu_status_list share one element type but are
     * decoded from three separate keys.
     */
    var piece_status_list: ArrayList<PieceObject>?=null
    var consignment_hu_data: ArrayList<PieceObject>?=null

    var hu_status_list: ArrayList<PieceObject>?=null

    var attempt_proof_mapping: AttemptProofMapping? = null
    var transaction_id: String? = null
    /**
     * Defaults to true, unlike the other nullable Boolean fields, so a payload without this key
     * counts as signature not taken.
     */
    var signature_not_taken: Boolean? = true
    var location: Location? = null
    var worker_credits: Int? = null
    var currency_string: String? = null

    var service_type: String? = null
    var task_status: String? = null

    var status: String? = null

    var group_id: String? = null
    var e_booking_number: String? = null
    var reattempt_count: String? = null

    @SerialName("delivery_2FA_config")
    var delivery2FAConfig: Delivery2FAConfig?=null
    @SerialName("simulated_eta_seconds")
    var simulatedEta : String?=null
    @SerialName("src_name")
    var srcSenderName: String? = null
    @SerialName("sales_order_number")
    var salesOrderNumber: String? = null
    var isUnloaded : Boolean = false

    @SerialName("is_otp_validated")
    var isOtpValidated: Boolean = false

    /**
     * Builds the string by interpolation and includes consignment_status even though that field is
     * not serialized. Some fields, such as group_id, reattempt_count, srcSenderName,
     * salesOrderNumber, isUnloaded and isOtpValidated, do not appear in it, so new fields are
     * printed only once they are added here.
     */
    override fun toString(): String {
        return "Consignment(consignment_id='$consignment_id', is_partial_picked=$is_partial_picked, task_id='$task_id', attempt_count=$attempt_count, bg_color=$bg_color, booking_type=$booking_type, cash_collection_time=$cash_collection_time, cod_amount=$cod_amount, cod_collection_mode=$cod_collection_mode, cod_favor_of=$cod_favor_of, cod_fod=$cod_fod, cod_fod_amount=$cod_fod_amount, consignment_status=$consignment_status, consignment_type=$consignment_type, currency=$currency, customer_name=$customer_name, customer_reference_number=$customer_reference_number, declared_currency=$declared_currency, declared_value=$declared_value, delivery_failure_reason=$delivery_failure_reason, description=$description, destination_location=$destination_location, deliverylocation=$deliverylocation, duty_charges=$duty_charges, expected_delivery_date=$expected_delivery_date, final_amount=$final_amount, geocoded_destination_address=$geocoded_destination_address, geofence_delivery_radius=$geofence_delivery_radius, invoice_url=$invoice_url, invoice_link=$invoice_link, document_list=$document_list, document_link=$document_link, geofence_reattempt1_radius=$geofence_reattempt1_radius, geofence_reattempt2_radius=$geofence_reattempt2_radius, geofence_undelivered_radius=$geofence_undelivered_radius, given_payment_details=$given_payment_details, height=$height, hub_arrival_time=$hub_arrival_time, hub_type=$hub_type, is_bulk=$is_bulk, is_cod=$is_cod, is_fod=$is_fod, is_packaging_required=$is_packaging_required, is_partial_delivery=$is_partial_delivery, is_vip=$is_vip, kirana_hub_code=$kirana_hub_code, length=$length, makeline_time=$makeline_time, movement_type=$movement_type, notes=$notes, num_pieces=$num_pieces, not_picked_up=$not_picked_up, order_number=$order_number, order_promise_start_time_ondemand=$order_promise_start_time_ondemand, order_type=$order_type, origin_location=$origin_location, pay_basis=$pay_basis, pieces_detail=$pieces_detail, priority=$priority, product_type_id=$product_type_id, qc_status=$qc_status, quality_check_image_list=$quality_check_image_list, raven_link=$raven_link, reference=number=$reference_number, replacement_order=$replacement_order, rescheduled_date=$rescheduled_date, scheduled_at=$scheduled_at, service_type_id=$service_type_id, service_type_name=$service_type_name, shipping_charges=$shipping_charges, text_color=$text_color, type_of_delivery=$type_of_delivery, vat_charge=$vat_charge, verify_otp_on_delivery=$verify_otp_on_delivery, weight=$weight, width=$width, piece_status_list=$piece_status_list, consignment_hu_data=$consignment_hu_data, hu_status_list=$hu_status_list, attemptProofMapping=$attempt_proof_mapping, transaction_id=$transaction_id, location=$location, worker_credits=$worker_credits, currency_string=$currency_string, service_type=$service_type, task_status=$task_status, status=$status, e_booking_number=$e_booking_number, delivery2FAConfig=$delivery2FAConfig, simulatedEta=$simulatedEta)"
    }


}
