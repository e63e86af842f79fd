/*
 * Applies a quality-check update to one piece of a locally stored order. The order is looked up by
 * consignment reference number, and when nothing is found an IllegalStateException is reported and
 * nothing is written. Otherwise the first match is edited in place: status and quantity are copied
 * onto matching pieces, OTP verification is passed to ObdOtpUtil when present, and the whole piece
 * list is saved back under the order's reference number.
 */
package com.garlafen.dtdc.riderapp.usecase.domain

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil

import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase

class UpdatePieceQCStatusUseCaseImpl(
    val appDatabase: AppDatabase,
    val obdOtpUtil: ObdOtpUtil,
    val editOrderRepository: EditOrderRepository
) : UpdatePieceQCStatusUseCase {

    override suspend fun invoke(input: UpdatePieceQCStatusUseCase.Input) {
        val orderDao = appDatabase.currentOrderDAO()
        val orders = orderDao.getOrderByReferenceNumberOrConsignmentId(input.consignmentReferenceNumber)
        if (orders.isNullOrEmpty()) {
            ErrorUtil.reportException(IllegalStateException("Order not found for consignment_id ${input.consignmentReferenceNumber}"))
            return
        }
        // When several orders match the lookup, only the first one is updated.
        val order = orders.first()

        // Every piece with a matching reference number is changed, not just the first; a null
        // status or quantity keeps the old value.
        order.pieceDetails?.forEach {
            if (it.pieceReferenceNumber == input.pieceReferenceNumber) {
                input.status?.let { newStatus ->
                    it.qcStatus = newStatus
                }
                input.quantity?.let { newQuantity ->
                    it.quantity = newQuantity
                }
            }
        }

        // A null flag skips the OTP update, so the piece list write below still happens on its
        // own.
        input.isOtpVerified?.let { otpVerified ->
            obdOtpUtil.updatePieceDetail(order.referenceNumber, input.pieceReferenceNumber, otpVerified)
        }
        order.pieceDetails?.let {
            // The in-place edits above reach the database only through this write of the full
            // list.
            orderDao.updateOrderPieceByReferenceNumber(it, order.referenceNumber)
        }
    }
}
