package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.ConsignmentModel

/**
 * A null receiver still yields an object, with every copied field left null.
 */
fun ConsignmentModel?.convertToReduceConsignment(): ReduceConsignment {
    val reduceConsignment = ReduceConsignment()
    reduceConsignment.transactionId = this?.transaction_id
    reduceConsignment.taskId = this?.task_id
    reduceConsignment.referenceNumber = this?.reference_number
    reduceConsignment.eBookingNumber = this?.e_booking_number
    reduceConsignment.deliveryLocation = this?.destination_location
    reduceConsignment.payBasis = this?.pay_basis
    reduceConsignment.huStatusList = this?.hu_status_list
    reduceConsignment.pieceStatusList = this?.piece_status_list
    // A null consignment or weight becomes the text "null", not null.
    reduceConsignment.weight = this?.weight.toString()
    reduceConsignment.numPieces = this?.num_pieces
    return reduceConsignment
}
