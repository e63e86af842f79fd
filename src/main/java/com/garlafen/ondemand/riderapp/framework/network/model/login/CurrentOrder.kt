/*
 * Holds one rider order as decoded through kotlinx.serialization, with nullable fields and
 * defaults for values the input may leave out. Predicates compare task_type and status with fixed
 * strings, and itemsInOrder turns the piece list into display text.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * With default settings, kotlinx.serialization lets a property be missing from the input only if
 * it has a default value.
 */
@Serializable
data class CurrentOrder(
    val reference_number: String,
    val status: String,
    val task_type: String? = null,
    val is_cod: Boolean? = false,
    val cod_amount: Double?,
    val is_vip: Boolean? = false,
    val is_bulk: Boolean? = false,
    val notes: String?,
    val order_type: String?,
    val payment_details: List<PaymentDetails>?,
    val pieces_detail: List<PieceDetails>?,
    val order_number: String,
    val makeline_time: Long?,
    val final_amount: Double?,
    val order_promise_start_time_ondemand: Long? = 0,
    val location: Location?,
    var ondemand_delivery_promise_mins: Long? = 30,
    val otp: String?,
    var priority: Int?,
    val ondemand_discount: OnDemandDiscount?,
    val last_updated_at: Long?,
    val assign_time: Long?,
    val storage_location: String?,
    val hu_details: List<HUDetail>?,
    val order_instructions: List<String>?,
    val tip: Double?,
    val eligible_payout: Double?
) {
    /**
     * The match is exact and case-sensitive, so a null task_type makes all three task checks
     * false.
     */
    fun isRTOTask(): Boolean {
        return task_type == "RTO"
    }

    fun isPickupTask(): Boolean {
        return task_type == "PICKUP"
    }

    fun isDeliveryTask(): Boolean {
        return task_type == "DELIVERY"
    }

    fun isPickupComplete(): Boolean {
        return status == "pickup_completed"
    }

    fun isReachedGate() = status == "reachedgate"

    fun isAssignedForDelivery(): Boolean {
        return status == "assigned_for_delivery"
    }

    fun isPickupStarted(): Boolean {
        return status == "pickup_started"
    }

    /**
     * A null list and an empty list both give false.
     */
    val hasHuDetails: Boolean
        get() = !(hu_details.isNullOrEmpty())

    /**
     * True only for a PICKUP task whose status is assigned_for_delivery.
     */
    fun isOrderGoingForPickup(): Boolean {
        return this.isPickupTask() && this.isAssignedForDelivery()
    }

    /**
     * Each piece adds one line, so quantity 2 with "Fries" gives "2 X Fries \n". A null or empty
     * list gives "".
     */
    val itemsInOrder: String get() {
        val stringBuilder = StringBuilder()
        (pieces_detail ?: emptyList()).forEach {
            stringBuilder.append(it.quantity.toString() + " X " + it.menu_description + " \n")
        }
        return stringBuilder.toString()
    }
}
