/*
 * Builds the in-memory order model from stored rows. fromDBO turns an order row, its piece rows
 * and an optional reason row into a serializable CurrentOrderData holding PieceData entries and a
 * selected reason. The reason sits outside the constructor, so it is set after construction. No
 * result is built without an order row.
 */
package io.garlafen.appflow.interactor.data

import io.garlafen.appflow.db.migrations.OrderDBO
import io.garlafen.appflow.db.migrations.PieceDBO
import io.garlafen.appflow.db.migrations.ReasonDBO
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import kotlinx.serialization.Serializable

@Serializable
data class CurrentOrderData(
    val referenceNumber: String? = "",
    val paymentReferenceId: String? = "",
    val orderNumber: String? = "",
    val codAmount: Double? = null,
    val pieces: List<PieceData>,
    val finalAmountForPayment: Double? = null,
    val codCollectionMode: String? = null,
    val paymentStatus : String? = null,
) {
    /**
     * Set by fromDBO after construction; being outside the constructor, it takes no part in
     * data-class equals, hashCode or copy, so a copy() starts with null here.
     */
    var selectedReason: PieceReviewUseCase.PieceReason? = null
    companion object {
        fun fromDBO(dbo: OrderDBO?, pieceDBOs: List<PieceDBO>, reason: ReasonDBO?): CurrentOrderData? {

            dbo?.let {currentOrder->
                val pieceList = pieceDBOs.map { piece ->
                    return@map PieceData(
                        pieceReferenceNumber = piece.reference_number,
                        quantity = piece.quantity?.toInt(),
                        updatedQty = piece.updated_quantity?.toInt(),
                        menuDescription = piece.menu_description,
                        qcRequired = piece.qc_required,
                        qcCompleted = piece.qc_status != null,
                        qcPass = piece.qc_status,
                        codAmount = piece.cod_amount,
                        packReferenceNumber = piece.pack_reference_number,
                        locked = piece.locked
                    )
                }

                // paymentReferenceId and paymentStatus are not mapped, so they keep their defaults
                // of empty string and null.
                return CurrentOrderData(
                    referenceNumber = currentOrder.reference_number,
                    orderNumber = currentOrder.order_number,
                    codAmount = currentOrder.cod_amount,
                    pieces = pieceList,
                    finalAmountForPayment = currentOrder.final_amount_for_payment,
                    codCollectionMode = currentOrder.cod_collection_mode
                ).apply {
                    this.selectedReason = reason?.let {
                        return@let PieceReviewUseCase.PieceReason(
                            id = reason.reason_id,
                            name = reason.name
                        )
                    }
                }
            }
            // Reached only when dbo is null, because the let block returns from the function.
            return null
        }

    }
}
