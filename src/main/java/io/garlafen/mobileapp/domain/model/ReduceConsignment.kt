/*
 * Maps a possibly null ConsignmentModel into the flatter ReduceConsignment, whose properties are
 * renamed and serialized under explicit keys. The converter copies fields one by one through safe
 * calls. The mutable class keeps every property nullable with a null default, so partial instances
 * can be built and filled in later.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.PieceObject
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Safe calls let a null receiver still return a new ReduceConsignment instead of throwing;
 * isPartialPicked and notPickedUp are never set here and keep their null defaults.
 */
fun ConsignmentModel?.convertToReduceConsignment(): ReduceConsignment {
    val reduceConsignment = ReduceConsignment()
    reduceConsignment.transactionId = this?.transaction_id
    reduceConsignment.taskId = this?.task_id
    reduceConsignment.referenceNumber = this?.reference_number
    reduceConsignment.eBookingNumber = this?.e_booking_number
    // The source's destination location becomes deliveryLocation, which serializes under the key
    // deliverylocation.
    reduceConsignment.deliveryLocation = this?.destination_location
    reduceConsignment.payBasis = this?.pay_basis
    reduceConsignment.huStatusList = this?.hu_status_list
    reduceConsignment.pieceStatusList = this?.piece_status_list
    reduceConsignment.weight = this?.weight.toString()
    reduceConsignment.numPieces = this?.num_pieces
    return reduceConsignment
}

@Serializable
data class ReduceConsignment(
    @SerialName("transaction_id")
    var transactionId: String? = null,
    @SerialName("task_id")
    var taskId: String? = null,
    @SerialName("reference_number")
    var referenceNumber: String? = null,
    @SerialName("ebooking_number")
    var eBookingNumber: String? = null,
    @SerialName("deliverylocation")
    var deliveryLocation: Location? = null,
    @SerialName("payBasis")
    var payBasis: String? = null,

    @SerialName("hu_status_list")
    var huStatusList: ArrayList<PieceObject>? = null,

    @SerialName("piece_status_list")
    var pieceStatusList: ArrayList<PieceObject>? = null,

    @SerialName("is_partial_picked")
    var isPartialPicked: Boolean? = null,

    @SerialName("not_picked_up")
    var notPickedUp: Boolean? = null,
    @SerialName("weight")
    var weight: String? = null,
        @SerialName("num_pieces")
    var numPieces: String? = null
)
