/*
 * Chooses which order-detail screen state to show for an order. invoke first reads four feature
 * flags from the app-settings use cases, then loads the current order by reference number. It
 * converts the input status through mapToOrderStatus and maps each OrderStatus to an
 * OrderDetailStatus variant built from the order's data. A non-null result is logged to Firebase
 * as a UI update before being returned. The result is null when no order is found or the status
 * maps to null.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.statemanagement

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.mapper.mapToOrderStatus
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.data.OrderDetailStatus
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualEntryAllowedDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsScannerEnabledInDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderDetailScreenUseCase

internal class OrderDetailScreenUseCaseImpl(
    private val database: Database,
    private val isPickingFlowEnabledUseCase: IsPickingFlowEnabledUseCase,
    private val isPudoFlowEnabledUseCase: IsPudoFlowEnabledUseCase,
    private val isScannerEnabledUseCase: IsScannerEnabledInDeliveryScanUseCase,
    private val isManualEntryEnabledUseCase: IsManualEntryAllowedDeliveryScanUseCase
) : OrderDetailScreenUseCase {

    override suspend operator fun invoke(input: OrderDetailScreenUseCase.Input): OrderDetailStatus? {
        val isPickingFlowEnabled = isPickingFlowEnabledUseCase.invoke()
        val isPudoFlowEnabled = isPudoFlowEnabledUseCase.invoke()
        val isScannerEnabled = isScannerEnabledUseCase.invoke()
        val isManualEntryEnabled = isManualEntryEnabledUseCase.invoke()
        // The picking-started screen needs both the scanner and manual entry enabled, not just
        // one.
        val isScannerAndManualEnabled = isScannerEnabled && isManualEntryEnabled

        // The flags are read before this lookup, so the settings use cases run even when no order
        // exists.
        val currentOrder = database.currentOrdersDao.getOrdersByReferenceNumber(input.referenceNumber) ?: return null

        // The same input status can map differently depending on whether detail was requested and
        // whether the PUDO flow is enabled.
        val orderStatus = input.orderStatus.mapToOrderStatus(showDetail = input.requestOrderDetail, isPudoFlow = isPudoFlowEnabled)

        val orderData = OrderData.fromCurrentOrder(currentOrder)

        println("\n\n==> orderStatus: $orderStatus currentOrder: ${currentOrder.order_number} \n\n")

        val status = when (orderStatus) {
            OrderStatus.PICKUP_AWAITED -> {
                OrderDetailStatus.AcceptScreen(orderData, false)
            }
            OrderStatus.ASSIGNED_FOR_DELIVERY -> {
                // Pickup tasks go to GoingForPickup, while other tasks skip straight to the
                // reach-gate screen.
                if(orderData.isPickupTask()) {
                    OrderDetailStatus.GoingForPickup(orderData, true)
                }else {
                    OrderDetailStatus.ReachGateScreen(orderData, true)
                }
            }

            // Regular and RTO gate arrivals both lead to the delivery screen.
            OrderStatus.REACHED_GATE ,
            OrderStatus.RTO_REACHED_GATE -> {
                OrderDetailStatus.DeliveryScreen(orderData, false)
            }

            OrderStatus.PICKED_UP -> {
                // For example, with picking flow on, scanner on and manual entry off, the order
                // falls through to CompletePickup.
                if(isPickingFlowEnabled && isScannerAndManualEnabled) {
                    OrderDetailStatus.PickingUpStarted(orderData, true)
                } else {
                    OrderDetailStatus.CompletePickup(orderData, true)
                }
            }

            OrderStatus.PICKUP_COMPLETED,
            OrderStatus.START_BIKE -> {
                OrderDetailStatus.ReachGateScreen(orderData, true)
            }

            // A status that maps to null yields no screen, and the Firebase logging below is
            // skipped.
            null -> null
        }

        status?.let {
            // The event name is the variant's simple class name, such as ReachGateScreen, sent
            // with the order's status and reference number.
            FirebaseEventHandler.logUiUpdatedEvent(it::class.simpleName.toString(), orderData.status, orderData.referenceNumber)
        }

        return status
    }

}
