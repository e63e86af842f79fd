/*
 * Works out which screen a rider should see by reading cached rider-state flags from LocalStore
 * and combining them with several order use cases. Control runs from invoke through getRiderState
 * to checkedInState, which picks a break, waiting, order-detail or order-list result. The
 * order-detail path falls back to the list screens when no status comes back. The list screens
 * branch on the PUDO flag and the worker status string, then build in-store or out-for-delivery
 * screens from fetched orders. The class holds no state of its own, and most branches log a UI
 * event before returning.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.dao.mapToOrderData
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.data.CheckedInStatus
import com.garlafen.ondemand.riderapp.framework.data.InStoreScreen
import com.garlafen.ondemand.riderapp.framework.data.OutForDeliveryScreen
import com.garlafen.ondemand.riderapp.framework.data.RiderStatusState
import com.garlafen.ondemand.riderapp.framework.data.WorkerStatus
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FindOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderCurrentStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

class RiderCurrentStateUseCaseImpl(
    private val localStore: LocalStore,
    private val orderListUseCase: OrderListUseCase,
    private val orderToShowForDetailUseCase: OrderToShowForDetailUseCase,
    private val findOrderDetailUseCase: FindOrderDetailUseCase,
    private val isPudoFlowEnabledUseCase: IsPudoFlowEnabledUseCase,
    private val isPickingFlowEnabledUseCase: IsPickingFlowEnabledUseCase,
    private val ordersFetchUseCase: OrdersFetchUseCase,
) : RiderCurrentStateUseCase {
    override suspend fun invoke(input: RiderCurrentStateUseCase.Input): RiderStatusState =
        getRiderState(input)

    private suspend fun getRiderState(input: RiderCurrentStateUseCase.Input): RiderStatusState {
        // The false default means a missing key is treated as checked out.
        val isCheckedIn = localStore.getValue("RIDER_STATE_RESPONSE_CHECKED_IN", false)
        return if (isCheckedIn) {
            val status = checkedInState(input)
            RiderStatusState.CheckedIn(status)
        } else {
            FirebaseEventHandler.logUiUpdatedEvent("CheckedOut")
            RiderStatusState.CheckedOut
        }
    }

    private suspend fun checkedInState(input: RiderCurrentStateUseCase.Input): CheckedInStatus {
        // An empty default status never matches a known status, so it skips the order-detail
        // branch and ends in WaitingForOrder, unless PUDO is on and orders were fetched.
        val workerStatus = localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "")
        val waitingForSlot =
            localStore.getValue("RIDER_STATE_RESPONSE_WORKER_WAITING_STATUS", false)
        val onBreak = localStore.getValue("RIDER_STATE_RESPONSE_IS_ON_BREAK", false)
        val isPudoEnabled = isPudoFlowEnabledUseCase()
        // This runs before the when, so it is called even when goBack, a break or waiting-for-slot
        // decides the result.
        val checkedInStatus = orderToShowForDetailUseCase(
            OrderToShowForDetailUseCase.Input(
                isPudoEnabled,
                workerStatus,
            )
        )
        // Branch order sets priority: goBack overrides both flags, and a break wins over waiting
        // for a slot, so onBreak=true with waitingForSlot=true yields OnBreak.
        return when {
            input.goBack -> orderListScreens(workerStatus)
            onBreak -> {
                FirebaseEventHandler.logUiUpdatedEvent("OnBreak")
                CheckedInStatus.OnBreak
            }
            waitingForSlot -> {
                FirebaseEventHandler.logUiUpdatedEvent("WaitingForSlot")
                CheckedInStatus.WaitingForSlot
            }
            // The non-null assertion relies on the isNullOrEmpty check made in this same
            // condition.
            workerStatus.isNotEmpty() && !checkedInStatus.referenceNumber.isNullOrEmpty() ->
                findOrderDetailScreen(
                    referenceNumber = checkedInStatus.referenceNumber!!,
                    workerStatus,
                    requestOrderDetail = checkedInStatus.requestOrderDetail
                )
            else ->
                orderListScreens(workerStatus)
        }
    }

    private suspend fun findOrderDetailScreen(
        referenceNumber: String,
        workerStatus: String,
        requestOrderDetail: Boolean = false
    ): CheckedInStatus {
        val input = FindOrderDetailUseCase.Input(referenceNumber, requestOrderDetail)
        val output = findOrderDetailUseCase(input)
        // A non-null status from the detail use case is returned as is; a null one falls through
        // to the list screens.
        output.checkedInStatus?.let { return it }
        return orderListScreens(workerStatus)
    }

    private suspend fun orderListScreens(workerStatus: String): CheckedInStatus {
        val currentOrders = ordersFetchUseCase()
        val isPudoEnabled = isPudoFlowEnabledUseCase()
        return when {
            // with the PUDO flow, any fetched order means the rider is out for delivery
            isPudoEnabled && currentOrders.isNotEmpty() ->
                CheckedInStatus.OutForDeliver(
                    WorkerStatus.OutForDeliver,
                    getOutForDeliveryScreen()
                )
            // This branch is reached only when PUDO is off or the fetch returned no orders.
            workerStatus == "in_store" ->
                CheckedInStatus.EligibleForOrder(WorkerStatus.InStore, getInStoreScreen())
            workerStatus == "out_for_delivery" ->
                CheckedInStatus.OutForDeliver(
                    WorkerStatus.OutForDeliver,
                    getOutForDeliveryScreen()
                )
            workerStatus == "returning_to_store" ->
                CheckedInStatus.ReturningToStore(
                    getReturningToStoreOrders().map {
                        // Results from the order list use reference_number, while fetched orders
                        // use referenceNumber.
                        it.reference_number
                    }
                )
            else -> {
                // Any other status, including an empty one, lands here and shows the in-store
                // waiting screen.
                FirebaseEventHandler.logUiUpdatedEvent("WaitingForOrder")
                CheckedInStatus.EligibleForOrder(WorkerStatus.InStore, InStoreScreen.WaitingForOrder)
            }
        }
    }

    private suspend fun getReturningToStoreOrders(): List<CurrentOrders> =
        orderListUseCase(OrderListUseCase.Input(WorkerStatus.ReturningToStore)).currentOrders

    private suspend fun getInStoreScreen(): InStoreScreen {
        val currentOrders = ordersFetchUseCase()
        // Only the first fetched order's status chooses the screen, while the references come from
        // every order; for example, two orders whose first is assigned_for_delivery give StartBike
        // with both references.
        val order = currentOrders.firstOrNull()
        val references = currentOrders.map { it.referenceNumber!! }

        return when (order?.status) {
            "assigned_for_delivery" -> {
                FirebaseEventHandler.logUiUpdatedEvent(
                    "StartBike",
                    currentOrders
                )

                InStoreScreen.StartBike(references)
            }
            "picking_process_started" -> {
                FirebaseEventHandler.logUiUpdatedEvent(
                    "PickupComplete",
                    currentOrders
                )
                InStoreScreen.PickupComplete(references)
            }
            else -> {
                // This covers an empty fetch, where order is null, as well as any unlisted status.
                FirebaseEventHandler.logUiUpdatedEvent("WaitingForOrder")
                InStoreScreen.WaitingForOrder
            }
        }

    }

    private suspend fun getOutForDeliveryScreen(): OutForDeliveryScreen {
        // The predicate marks pickup tasks whose pickup is already completed, so the filter below
        // drops them from the out-for-delivery list.
        val areOrdersPickupCompleted: (CurrentOrders) -> Boolean =
            { it.task_type == "PICKUP" && it.status == "pickup_completed" }
        val isPudo = isPudoFlowEnabledUseCase()
        val isPickingEnabled = isPickingFlowEnabledUseCase()

        val currentOrders =
            orderListUseCase(OrderListUseCase.Input(WorkerStatus.OutForDeliver)).currentOrders
                .filterNot(areOrdersPickupCompleted)

        val references = currentOrders.map { it.reference_number }

        return when {
            // Without PUDO the screen lists only the filtered out-for-delivery references, and no
            // second fetch is made.
            !isPudo -> OutForDeliveryScreen.OnGoingListScreen(references)
            else -> {
                val updatedOrders = ordersFetchUseCase()
                when {
                    isPickingEnabled -> {
                        val pickingOrders =
                            updatedOrders.filter { it.isPickupTask() && it.isPickupProcessStarted() }
                        when {
                            // Started pickup tasks take precedence, so one such order is enough to
                            // show the scan screen instead of the order list.
                            pickingOrders.isNotEmpty() -> {
                                FirebaseEventHandler.logUiUpdatedEvent(
                                    "PickupScanScreen",
                                    pickingOrders
                                )
                                val pickingReferences =
                                    pickingOrders.mapNotNull { it.referenceNumber }
                                OutForDeliveryScreen.PickupScanScreen(pickingReferences)
                            }
                            else -> {
                                val rtoOrders = updatedOrders.filter { it.isRTOTask() }
                                // The logged list is the mapped current orders plus the RTO
                                // orders; if the mapping returns null, the whole argument is null.
                                FirebaseEventHandler.logOrderDisplayedEvent(currentOrders.mapToOrderData()?.plus(rtoOrders))
                                val newReferences = rtoOrders.mapNotNull { it.referenceNumber }
                                FirebaseEventHandler.logUiUpdatedEvent(
                                    "OrderListScreen",
                                    rtoOrders
                                )
                                // The result is the filtered out-for-delivery references followed
                                // by RTO references, with no de-duplication; references [A, B]
                                // plus RTO [C] give [A, B, C].
                                OutForDeliveryScreen.OrderListScreen(references + newReferences)
                            }
                        }
                    }
                    else -> {
                        // With picking disabled, this builds the same order list as the no-pickup
                        // case above, without checking for pickup tasks.
                        val rtoOrders = updatedOrders.filter { it.isRTOTask() }
                        FirebaseEventHandler.logOrderDisplayedEvent(currentOrders.mapToOrderData()?.plus(rtoOrders))
                        val newReferences = rtoOrders.mapNotNull { it.referenceNumber }
                        FirebaseEventHandler.logUiUpdatedEvent("OrderListScreen", rtoOrders)
                        OutForDeliveryScreen.OrderListScreen(references + newReferences)
                    }
                }
            }
        }
    }
}
