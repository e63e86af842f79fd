/*
 * Defines a use case that outputs a list of serializable order records, each able to carry nested
 * pack and piece details, with pack reference numbers appearing at all three levels.
 */
package io.garlafen.appflow.interactor.steps.completepickupv2

import com.garlafen.ondemand.core.domain.OutputUseCase
import kotlinx.serialization.Serializable

interface FetchCurrentOrdersUseCase: OutputUseCase<List<FetchCurrentOrdersUseCase.OrderData>> {

    /**
     * Only packs and pieces have defaults, so decoded input may omit those two keys.
     */
    @Serializable
    data class OrderData(
        val description: String?,
        val referenceNumber: String,
        val packReferenceNumber: String?,
        val storageLocation: String?,
        val piecesCount: Int?,
        val packs: List<PackDetails>? = null,
        val pieces: List<OrderPieceDetail>? = null
    )

    @Serializable
    data class OrderPieceDetail(
        val menuDescription: String?,
        val quantity: String?,
        val packReferenceNumber: String?
    )

    /**
     * Here packReferenceNumber is non-null, unlike in OrderData and OrderPieceDetail.
     */
    @Serializable
    data class PackDetails(
        val orderReferenceNumber: String?,
        val packReferenceNumber: String,
        val piecesCount: Int?,
        val description: String?
    )
}
