/*
 * Holds one order-history consignment as a serializable record covering the task, payment, timing,
 * proof-of-delivery and hub details of a delivery. Almost every property is nullable with a
 * default, so a payload missing those keys still decodes. Two derived members read the stored
 * fields: one classifies the status and one turns the order time into a number.
 */
package com.garlafen.ondemand.riderapp.framework.data.orderhistory

import com.garlafen.ondemand.riderapp.framework.data.AlternateContact
import com.garlafen.ondemand.riderapp.framework.data.PieceObject
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import kotlinx.serialization.Serializable

/**
 * Property names are used as the serialized keys exactly as written, mixing snake_case and
 * camelCase, so renaming one changes the key it reads. Only reference_number has no default, so
 * decoding fails without it.
 */
@Serializable
data class Consignment(
    var reference_number: String,
    val cod_amount: Double? = null,
    val is_cod: Boolean? = false,
    val location: Location? = null,
    val task_type: String? = null,
    val start_time: String? = null,
    val completion_time: Long? = null,
    val selection_time: Long? = null,
    val service_type_id: String? = null,
    val service_type_name: String? = null,
    val task_id: String? = null,
    val end_time: String? = null,
    val drs_number: String? = null,
    val currency_string: String? = null,
    val taskIsChecked: Boolean? = false,
    val scan_time: String? = null,
    val signaturePhotoPath: String? = null,
    val photoPath: String? = null,
    val status: String? = null,
    val priority: Int? = null,
    val receiverName: String? = null,
    val receiverRelation: String? = null,
    val text_color: String? = null,
    val bg_color: String? = null,
    val is_retained: Boolean? = null,
    val attempt_count: String? = null,
    val transaction_id: String? = null,
    val cod_collection_mode: String? = null,
    val isSelfAdded: Boolean? = false,
    val signature_not_taken: Boolean? = true,
    val poc_not_taken: Boolean? = true,
    val kyc_image_not_taken: Boolean? = true,
    val riderId: String? = null,
    val accessToken: String? = null,
    val customer_id: String? = null,
    val product_type_id: String? = null,
    val kyc_photo_path: String? = null,
    val config_hash: String? = null,
    val task_priority: String? = null,
    val delivery_time_slot: String? = null,
    val is_rescheduled: Boolean? = false,
    val alternate_receiver_details: AlternateContact? = null,
    val cod_favor_of: String? = null,
    val barcode: String? = null,
    val customer_name: String? = null,
    val makeline_time: Long? = 0,
    val order_time: String? = null,
    val final_amount: Double? = null,
    val rider_score: String? = null,
    val is_vip: Boolean? = false,
    val order_promise_start_time_ondemand: Long? = 0L,
    val failure_reason: String? = null,
    val failure_reason_id: String? = null,
    val discount_type: String? = null,
    val discount_amount: String? = null,
    val tip: Double? = null,
    val eligible_payout: Double? = null,
    val payment_details: ArrayList<DominoPaymentModel>? = null,
    var event_details: ArrayList<DominoEventModel?>? = null,
    val isLastOrder: Boolean? = false,
    val pieces_detail: ArrayList<PieceObject>? = null,
    val special_instruction: String? = null,
    val order_number: String? = null,
    val hub_name: String? = null,
    val hub_code: String? = null,
) {
    // The comparison is null-safe and case-sensitive, so a null status gives false and "Cancelled"
    // with a capital letter does not count as canceled.
    fun isCanceled() = status.equals("archived") || status.equals("cancelled")

    // Falls back to 0 when the order time is missing or not a number
    val orderTimeAsLong: Long get() {
        // The value is recomputed on every read from the current order_time; nothing is cached.
        return try {
            // A null value throws at the non-null assertion and text like "12:30" fails parsing,
            // while "1700" gives 1700.
            order_time!!.toLong()
        } catch (e: Exception) {
            // Callers cannot tell this fallback from an order time that really is "0".
            0
        }
    }
}
