/*
 * Reads orders of one type in the picking_process_started status from the local database and turns
 * them into one OrderData per storage location. A stored flag picks the type: PICKUP when it is
 * set, DELIVERY otherwise. First, each pack that has a storage location becomes its own row,
 * carrying its order's reference number, piece count and pieces. The rows are then grouped by
 * location and merged. The merged list is printed as JSON and then returned.
 */
package com.garlafen.dtdc.riderapp.usecase.orders

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase

import kotlinx.serialization.encodeToString

class FetchCurrentOrdersUseCaseImpl(
    private val appDatabase: AppDatabase,
    private val localStore: LocalStore
) : FetchCurrentOrdersUseCase {

    /**
     * Orders with null packDetails add no rows. Descriptions and reference numbers are
     * deduplicated and joined with ", ", so two packs of order R1 at shelf A give referenceNumber
     * "R1". The merged pieces come from the first row of each order at a location.
     */
    override fun invoke() = fetchOrderList()
        .flatMap { currentOrder ->
            currentOrder.packDetails
                ?.filter { it.storageLocation != null }
                ?.map { packDetail ->
                    FetchCurrentOrdersUseCase.OrderData(
                        description = packDetail.description,
                        referenceNumber = currentOrder.referenceNumber,
                        packReferenceNumber = packDetail.packReferenceNumber,
                        storageLocation = packDetail.storageLocation,
                        piecesCount = currentOrder.piecesDetail?.size,
                        pieces = currentOrder.piecesDetail?.map {
                            // Each pack gets a full copy of its order's pieces, tagged with that
                            // pack's reference, and the distinctBy in the merge keeps only the
                            // first pack's copy for each order.
                            FetchCurrentOrdersUseCase.OrderPieceDetail(
                                menuDescription = it.menuDescription,
                                quantity = it.quantity,
                                packReferenceNumber = packDetail.packReferenceNumber,
                            )
                        }
                    )
                } ?: emptyList()
        }
        .filter { it.storageLocation != null }
        // one entry per storage location, merging the packs stored there
        .groupBy { it.storageLocation!! }
        .map { (storageLocation, list) ->
            FetchCurrentOrdersUseCase.OrderData(
                description = list.map { it.description }.toSet().joinToString(),
                referenceNumber = list.map { it.referenceNumber }.toSet().joinToString(),
                storageLocation = storageLocation,
                packReferenceNumber = null,
                piecesCount = list.distinctBy { it.referenceNumber }.sumOf { it.piecesCount ?: 0 },
                packs = list.filter { it.packReferenceNumber != null }.map {
                    // Packs lacking a reference number are left out here. For example, one order
                    // with two packs at shelf A and 3 pieces gives piecesCount 3.
                    FetchCurrentOrdersUseCase.PackDetails(
                        orderReferenceNumber = it.referenceNumber,
                        packReferenceNumber = it.packReferenceNumber!!,
                        piecesCount = it.piecesCount,
                        description = it.description
                    )
                },
                pieces = list.distinctBy { it.referenceNumber }.mapNotNull { it.pieces }.flatten()
            )
        }.apply {
            // This prints on every call, and because apply returns its receiver, the returned list
            // is unchanged.
            println("devuser: FetchCurrentOrdersUseCase: ${JsonHelper.json.encodeToString(this)}")
        }

    /**
     * When the flag has never been stored it reads as false, so DELIVERY orders are fetched.
     */
    private fun isDeliveryProcessEnables() = localStore.getValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)
    private fun fetchOrderList() = if (isDeliveryProcessEnables())
        currentOrdersByType("PICKUP") else currentOrdersByType("DELIVERY")

    private fun currentOrdersByType(type: String): ArrayList<CurrentOrder> {
        val orders = appDatabase.currentOrderDAO()
            .getCurrentOrdersByStatus(
                type, arrayOf(
                    "picking_process_started"
                )
            )
        return convertCurrentOrderDataItemListToCurrentOrderList(orders)
    }
}
