/*
 * Holds one rider order as a flat set of nullable fields taken from the network CurrentOrder
 * model, and answers questions about that order. fromCurrentOrder copies each field across with
 * null-safe reads. The task and status checks compare fixed strings. getMinutesLeftToDeliver turns
 * the promise minutes and promise start time into a countdown.
 */
package com.garlafen.ondemand.riderapp.framework.data.oderdata

import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails

/**
 * The last three properties have no defaults, so every direct constructor call must pass them.
 */
data class OrderData(
    val referenceNumber: String? = null,
    val orderNumber: String? = "",
    val customerName: String? = "",
    val phoneNumber: String? = "",
    val address: String? = "",
    val lat: Double? = 0.0,
    val lng: Double? = 0.0,
    val amount: Double? = 0.0,
    val amountCollected: Double? = 0.0,
    val payMode: String? = "",
    val items: String? = "",
    val instruction: String? = "",
    val taskType: String? = "",
    val ondemandDeliveryPromiseMins: Long? = 0,
    val orderPromiseStartTimeOndemand: Long? = 0,
    val makelineTime: Long? = 0,
    val isVip: Boolean? = false,
    val status: String? = null,
    val huDetails: List<HUDetail>? = null,
    val storageLocation: String? = null,
    val piecesDetail: List<PieceDetails>? = null,
    val orderInstructionIds: List<String>?,
    val otp: String?,
    val assign_time: Long?,
) {
    companion object {
        /**
         * Every argument is passed explicitly, so the declared defaults such as "" or 0.0 never
         * apply here. A null currentOrder, or any missing nested value, leaves that property null.
         * payMode reads only the first payment_details entry, and a null or empty list gives null.
         */
        fun fromCurrentOrder(currentOrder: CurrentOrder?): OrderData {
            return OrderData(
                referenceNumber = currentOrder?.reference_number,
                orderNumber = currentOrder?.order_number,
                customerName = currentOrder?.location?.name,
                phoneNumber = currentOrder?.location?.phone,
                address = currentOrder?.location?.customerCompleteAddress,
                lat = currentOrder?.location?.lat,
                lng = currentOrder?.location?.lng,
                amount = currentOrder?.final_amount,
                amountCollected = currentOrder?.cod_amount,
                payMode = currentOrder?.payment_details?.firstOrNull()?.cod_collection_mode,
                items = currentOrder?.itemsInOrder,
                instruction = currentOrder?.notes,
                taskType = currentOrder?.task_type,
                ondemandDeliveryPromiseMins = currentOrder?.ondemand_delivery_promise_mins,
                orderPromiseStartTimeOndemand = currentOrder?.order_promise_start_time_ondemand,
                makelineTime = currentOrder?.makeline_time,
                isVip = currentOrder?.is_vip,
                status = currentOrder?.status,
                huDetails = currentOrder?.hu_details,
                storageLocation = currentOrder?.storage_location,
                piecesDetail = currentOrder?.pieces_detail,
                orderInstructionIds = currentOrder?.order_instructions,
                otp = currentOrder?.otp,
                assign_time = currentOrder?.assign_time
            )
        }
    }

    /**
     * currentTime must be in milliseconds on the same clock as orderPromiseStartTimeOndemand.
     * Example: 30 promise minutes, a start of 1,000,000 and a current time of 1,600,000 give
     * 1,800,000 - 600,000 = 1,200,000 ms, so the result is 20. The result goes negative once the
     * order is overdue, and integer division truncates toward zero, so -30,000 ms gives 0.
     */
    fun getMinutesLeftToDeliver(currentTime: Long): Long{
        val deliveryPromisedTime = (ondemandDeliveryPromiseMins ?: 0) * 60 * 1000
        val timeElapsed = currentTime - (orderPromiseStartTimeOndemand ?: 0)
        val timeLeftInMillis = deliveryPromisedTime - timeElapsed
        return timeLeftInMillis / (60 * 1000)
    }

    /**
     * These comparisons are exact and case-sensitive, and a null taskType gives false.
     */
    fun isRTOTask(): Boolean {
        return taskType == "RTO"
    }

    fun isPickupTask(): Boolean {
        return taskType == "PICKUP"
    }

    fun isDeliveryTask(): Boolean {
        return taskType == "DELIVERY"
    }

    /**
     * A null status makes every status check false.
     */
    fun isPickupComplete(): Boolean {
        return status == "pickup_completed"
    }

    fun isReachedGate(): Boolean {
        return status == "reachedgate"
    }

    fun isAssignedForDelivery(): Boolean {
        return status == "assigned_for_delivery"
    }

    fun isPickupStarted(): Boolean {
        return status == "pickup_started"
    }

    fun isPickupProcessStarted(): Boolean {
        return status == "picking_process_started"
    }

    /**
     * True only when the list is non-null and has at least one entry.
     */
    val hasHuDetails: Boolean
        get() = huDetails.isNullOrEmpty().not()
}
