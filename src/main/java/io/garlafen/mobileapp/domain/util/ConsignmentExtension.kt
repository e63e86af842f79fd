/*
 * Classifies consignments by pay basis and booking type, picks the first COD consignment, checks
 * charges on a list's first consignment, and totals the COD owed on delivered pieces.
 * getCodAmountFromPieces pairs pieces with statuses by position and writes each prorated amount
 * back into the status objects.
 */
package io.garlafen.mobileapp.domain.util

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.PieceObject

fun ConsignmentModel.isPayBasisTbb(): Boolean {
    // True only for a tbb pay basis with a present, nonzero COD/FOD amount.
    return (this.pay_basis?.equals("tbb",true) == true) && (this.cod_fod_amount != null) && (cod_fod_amount?.toDouble() != 0.0)
}

fun ConsignmentModel.isPayBasisToPay():Boolean{
    return this.pay_basis?.equals("to_pay", true) == true
}

fun ConsignmentModel.isBookingTypeLTL(): Boolean {
    return this.booking_type?.equals("LTL",true) == true
}

fun List<ConsignmentModel>.findFirstCodConsignment(): ConsignmentModel? {
    return try {
        // first throws when nothing matches, and the catch turns that into null.
        this.first {
            it.is_cod == true
        }
    }catch (e: Exception){
        e.printStackTrace()
        null
    }

}

fun List<ConsignmentModel>?.hasValidDutyCharge():Boolean{
    return if (this?.getOrNull(0)?.duty_charges == null || this?.getOrNull(0)?.duty_charges == null)
        false
    else this?.getOrNull(0)?.duty_charges?.toDouble()!! > 0
}


fun List<ConsignmentModel>?.hasValidShippingCharge():Boolean{
    return if (this?.getOrNull(0)?.shipping_charges == null || this?.getOrNull(0)?.shipping_charges == null)
        false
    else this?.getOrNull(0)?.shipping_charges!! > 0
}


fun ConsignmentModel.getCodAmountFromPieces(useHusForDelivery: Boolean): Double {
    var codAmount = 0.0

    var pieceObjects =
            if (useHusForDelivery) this.consignment_hu_data else this.pieces_detail
    if (pieceObjects == null) {
        return this.cod_amount ?: 0.0
    }
    val listOfPieceStatus =
            if (useHusForDelivery) this.hu_status_list else this.piece_status_list
    val pieceDetailsStatus = listOfPieceStatus ?: listOf()
    // zip stops at the shorter list, so pieces without a matching status entry are skipped and add
    // nothing.
    val zippedList = pieceObjects.zip(pieceDetailsStatus)

    for ((piece, combinedStatus) in zippedList) {
        var codAmountPerPiece = piece.cod_amount?.toDouble() ?: 0.0

        if (!(codAmountPerPiece > 0.0)) {
            continue
        }

        val totalQuantity = piece.totalQuantity?.toInt() ?: 0
        val deliveredQuantity = combinedStatus.quantity?.toInt() ?: 0

        if (combinedStatus.delivered) {

            if (!useHusForDelivery) {
                val isRemaining = totalQuantity - deliveredQuantity
                if (isRemaining > 0) {
                    // Prorates by the delivered share: an amount of 100 over 4 units with 3
                    // delivered gives 75.
                    codAmountPerPiece = (codAmountPerPiece / totalQuantity) * deliveredQuantity
                } else if (isRemaining == 0) {
                    //no need to reduce anything
                } else {
                    codAmountPerPiece = 0.0;
                }

                // Overwrites the status's payment details with this piece's computed amount; for
                // HUs the status is left untouched.
                combinedStatus.payment_details = listOf(codAmountPerPiece)
            }
            codAmount += codAmountPerPiece

        }
    }

    return codAmount
}
