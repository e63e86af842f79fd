/*
 * Converts cached database rows into network and UI models: CurrentOrders rows become
 * CurrentOrder, and RiderStateEvents rows become RiderEvent requests. The list extensions apply
 * the single-row mappers item by item and keep input order. mapToOrderData chains two steps: rows
 * become CurrentOrder through mapListOrderToCurrentOrder, and each result is then wrapped by
 * OrderData.fromCurrentOrder.
 */
package com.garlafen.ondemand.riderapp.cache.dao

import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders
import com.garlafen.ondemand.riderapp.shared.cache.RiderStateEvents

/**
 * The first twenty arguments are positional, so they must follow CurrentOrder's constructor
 * parameter order. A null priority stays null rather than becoming zero.
 */
fun CurrentOrders.mapToCurrentOrder(): CurrentOrder {
    return CurrentOrder(
        reference_number,
        status,
        task_type,
        is_cod,
        cod_amount,
        is_vip,
        is_bulk,
        notes,
        order_type,
        payment_details,
        pieces_details,
        order_number,
        makeline_time,
        final_amount,
        order_promise_start_time_ondemand,
        location,
        ondemand_delivery_promise_mins,
        otp,
        priority?.toInt(),
        ondemand_discount,
        last_updated_at = lastUpdatedAt,
        assign_time = assignTime,
        storage_location = storageLocation,
        hu_details = huDetails,
        order_instructions = order_instructions,
        tip = tip,
        eligible_payout = eligible_payout

    )
}


/**
 * A null receiver yields null, while an empty list yields an empty list. The return inside run is
 * non-local because run is inline, so it exits this function directly.
 */
fun List<CurrentOrders>?.mapToOrderData(): List<OrderData>? {
    val result = this?.run {
        if (isEmpty()) {
            return emptyList()
        } else {
            mapListOrderToCurrentOrder().run {
                // The list is pre-sized to the mapped count, so it does not grow while filling.
                val result = ArrayList<OrderData>(this.size)
                for (item in this) {
                    result.add(OrderData.fromCurrentOrder(item))
                }
                result
            }
        }
    }
    return result
}

fun List<CurrentOrders>.mapListOrderToCurrentOrder(): List<CurrentOrder> {
    val result = ArrayList<CurrentOrder>()
    forEach {
        result.add(it.mapToCurrentOrder())
    }
    return result
}

/**
 * Missing coordinates become 0.0 and a missing auto_swipe becomes false, so the request always
 * carries non-null values for those three fields.
 */
fun RiderStateEvents.mapToRiderStateRequest(): RiderEvent {
    return RiderEvent(
        type,
        reference_numbers,
        transaction_id,
        timestamp,
        lat?:0.0,
        lng?:0.0,
        payment_details,
        auto_swipe?:false,
        discount,
        reason,
        receiver_relation,
        hu_details,
        vehicle_number,
        skip_vehicle_scan_reason,
        pieces_status_detail,
        partialDeliveryReason
    )
}

fun List<RiderStateEvents>.mapListOrderToRiderEventRequest(): List<RiderEvent> {
    val result = ArrayList<RiderEvent>()
    forEach {
        result.add(it.mapToRiderStateRequest())
    }
    return result
}
