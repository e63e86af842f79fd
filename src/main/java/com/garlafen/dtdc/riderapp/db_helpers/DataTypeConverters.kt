package com.garlafen.dtdc.riderapp.db_helpers

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.models.CurrentOrder

/**
 * Copies every field one to one into the database entity. A field added to both classes must also
 * be added here and in the reverse function, or it is silently dropped on the round trip.
 */
fun List<CurrentOrder>.convertCurrentOrderListToCurrentOrderDataItemList(): List<CurrentOrderDataItem> {
    return map { currentOrder ->
        CurrentOrderDataItem(
            referenceNumber = currentOrder.referenceNumber,
            status = currentOrder.status,
            taskType = currentOrder.taskType,
            isCOD = currentOrder.isCOD,
            codAmount = currentOrder.codAmount,
            isVip = currentOrder.isVip,
            isBulk = currentOrder.isBulk,
            notes = currentOrder.notes,
            paymentDetails = currentOrder.paymentDetails,
            pieceDetails = currentOrder.piecesDetail,
            orderNumber = currentOrder.orderNumber,
            orderType = currentOrder.orderType,
            otp = currentOrder.otp,
            makeLineTime = currentOrder.makeLineTime,
            finalAmount = currentOrder.finalAmount,
            orderPromiseStartTime = currentOrder.orderPromiseStartTime,
            deliveryPromiseMinutes = currentOrder.deliveryPromiseMinutes,
            priority = currentOrder.priority,
            onDemandDiscount = currentOrder.onDemandDiscount,
            lastUpdatedAt = currentOrder.lastUpdatedAt,
            assignTime = currentOrder.assignTime,
            location = currentOrder.location
        )
    }
}
/**
 * A null list gives an empty ArrayList, never null, so callers can add to the result directly.
 */
fun convertCurrentOrderDataItemListToCurrentOrderList(
    orders: List<CurrentOrderDataItem>?
): ArrayList<CurrentOrder> {
    return ArrayList(orders?.map { order ->
        CurrentOrder(
            referenceNumber = order.referenceNumber,
            status = order.status,
            taskType = order.taskType,
            isCOD = order.isCOD,
            codAmount = order.codAmount,
            isVip = order.isVip,
            isBulk = order.isBulk,
            notes = order.notes,
            paymentDetails = order.paymentDetails,
            piecesDetail = order.pieceDetails,
            orderNumber = order.orderNumber,
            orderType = order.orderType,
            makeLineTime = order.makeLineTime,
            finalAmount = order.finalAmount,
            orderPromiseStartTime = order.orderPromiseStartTime,
            location = order.location,
            deliveryPromiseMinutes = order.deliveryPromiseMinutes,
            onDemandDiscount = order.onDemandDiscount,
            priority = order.priority,
            otp = order.otp,
            lastUpdatedAt = order.lastUpdatedAt,
            assignTime = order.assignTime
        )
    } ?: emptyList())

}
