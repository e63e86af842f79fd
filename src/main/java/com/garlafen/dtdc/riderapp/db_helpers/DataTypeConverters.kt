/*
 * Copies order data field by field between the CurrentOrder model and the CurrentOrderDataItem
 * entity, in both directions. Going to the entity, part of the fields go through the constructor
 * and the rest are assigned afterwards in an apply block. Going back, every field goes into the
 * CurrentOrder constructor. The reverse direction accepts a null list and returns an empty mutable
 * ArrayList. Any field added to either class must be copied in both functions, or it is silently
 * dropped when an order is saved and read back.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.models.CurrentOrder

/**
 * Maps each order one to one and keeps the input order, so an empty list gives an empty list; note
 * that the model's piecesDetail goes into the entity's pieceDetails.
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
        ).apply {
            // These fields are not constructor parameters of CurrentOrderDataItem, so they are
            // assigned after construction; a field left out here keeps whatever default the entity
            // declares.
            storageLocation = currentOrder.storageLocation
            huDetails = currentOrder.huDetails
            orderInstructionIds = currentOrder.orderInstructionIds
            configHash = currentOrder.configHash
            consignmentType = currentOrder.consignmentType
            paymentMode = currentOrder.paymentMode
            paymentStatus = currentOrder.paymentStatus
            paymentData = currentOrder.paymentData
            paymentReferenceId = currentOrder.paymentReferenceId
            expiryTimestamp = currentOrder.expiryTimestamp
            finalAmountForPayment = currentOrder.finalAmountForPayment
            deliveryPaymentRefIds = currentOrder.deliveryPaymentRefIds
            undeliveredPieceDetails = currentOrder.undeliveredPieceDetails
            waitTimeForPickupCompleted = currentOrder.waitTimeForPickupCompleted
            packDetails = currentOrder.packDetails
            pickupBulkScanRequired = currentOrder.pickupBulkScanRequired
            deliveryBulkScanRequired = currentOrder.deliveryBulkScanRequired
            isChild = currentOrder.isChild
            orderWeight = currentOrder.orderWeight
            consentCode = currentOrder.consentCode
            consignmentId = currentOrder.consignmentId
            selectedPieceForPayment = currentOrder.selectedPieceForPayment
        }
    }
}
/**
 * A null input gives an empty ArrayList rather than null. The mapped list is wrapped in a new
 * ArrayList, so callers get a mutable list they can change without touching the source.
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
            assignTime = order.assignTime,
            storageLocation = order.storageLocation,
            huDetails = order.huDetails,
            orderInstructionIds = order.orderInstructionIds,
            configHash = order.configHash,
            consignmentType = order.consignmentType,
            paymentMode = order.paymentMode,
            paymentStatus = order.paymentStatus,
            paymentData = order.paymentData,
            paymentReferenceId = order.paymentReferenceId,
            expiryTimestamp = order.expiryTimestamp,
            finalAmountForPayment = order.finalAmountForPayment,
            deliveryPaymentRefIds = order.deliveryPaymentRefIds,
            undeliveredPieceDetails = order.undeliveredPieceDetails,
            waitTimeForPickupCompleted = order.waitTimeForPickupCompleted,
            packDetails = order.packDetails,
            pickupBulkScanRequired = order.pickupBulkScanRequired,
            deliveryBulkScanRequired = order.deliveryBulkScanRequired,
            isChild = order.isChild,
            orderWeight = order.orderWeight,
            consentCode = order.consentCode,
            consignmentId = order.consignmentId,
            selectedPieceForPayment = order.selectedPieceForPayment
        )
    } ?: emptyList())

}

/**
 * Without the JvmName, this extension and the top-level function above would compile to the same
 * static method name taking a List, which is a JVM signature clash; the extension just forwards
 * its receiver, null included.
 */
@JvmName("convertCurrentOrderDataItemsToCurrentOrders")
fun List<CurrentOrderDataItem>?.convertCurrentOrderDataItemListToCurrentOrderList(): ArrayList<CurrentOrder> =
    convertCurrentOrderDataItemListToCurrentOrderList(this)
