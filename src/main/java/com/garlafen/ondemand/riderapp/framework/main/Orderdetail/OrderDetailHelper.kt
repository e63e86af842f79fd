/*
 * Gathers the order-detail use cases behind one object, so a caller builds it with no arguments
 * and reaches each use case as a property. Every property is a Koin `inject` delegate, which is
 * lazy: nothing is resolved when the helper is constructed, and each use case is looked up in the
 * global Koin context the first time its property is read. Koin must therefore be started, with
 * definitions for these types, before any property is first accessed. A missing definition fails
 * at that first read, not at construction. The helper holds no state of its own apart from these
 * delegates and runs no logic.
 */
package com.garlafen.ondemand.riderapp.framework.main.Orderdetail

import com.garlafen.ondemand.riderapp.interactor.usecase.FirebaseAuthenticationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateFirebaseAuthenticationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanReasonDialogStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanTimerDuration
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanReasonDialogStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanTimerDurationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.AcceptOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.DeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GoingForPickupEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.OrderListSwipeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupCompletedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupFailedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RTODeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReachGateEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RejectOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReturnToStoreEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.UnDeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckGeofenceForCallingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckOrderListItemIsClickable
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckPickupSwipeEnabledWithoutHuUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchOrderInstructionsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchUpcomingOrdersUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FindOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetBackToStoreDisableTimerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetOrderListItemClickAction
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.MultiOrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RemoveOrderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.pickupprocess.FetchPickupProcessScreenToShow
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.CheckoutUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing `KoinComponent` is what makes the `inject` extension available without a
 * constructor parameter; it uses the default global Koin instance rather than a scoped one.
 */
class OrderDetailHelper : KoinComponent {
    /**
     * These first three properties load order data, while the ones from the pickup-failed handler
     * down to the return-to-store handler are the per-event handlers a screen calls as the rider
     * moves an order through its states.
     */
    val orderDetailFetchUseCase by inject<OrderDetailFetchUseCase>()
    val multiOrderDetailFetchUseCase by inject<MultiOrderDetailFetchUseCase>()
    val ordersFetchUseCase by inject<OrdersFetchUseCase>()
    val pickupFailedEventUseCase by inject<PickupFailedEventUseCase>()
    val startBikeEventUseCase by inject<StartBikeEventUseCase>()
    val orderListSwipeEventUseCase by inject<OrderListSwipeEventUseCase>()
    /**
     * The property name does not match its type, `FindOrderDetailUseCase`, so search for this
     * dependency by type as well as by name.
     */
    val orderDetailScreenUseCase by inject<FindOrderDetailUseCase>()
    val reachGateEventUseCase by inject<ReachGateEventUseCase>()
    val deliveredEventUseCase by inject<DeliveredEventUseCase>()
    val unDeliveredEventUseCase by inject<UnDeliveredEventUseCase>()
    val rejectOrderUseCase by inject<RejectOrderEventUseCase>()
    val acceptOrderUseCase by inject<AcceptOrderEventUseCase>()
    val goingForPickupEventUseCase by inject<GoingForPickupEventUseCase>()
    val rtoDeliveredEventUseCase by inject<RTODeliveredEventUseCase>()
    val pickupCompletedEventUseCase by inject<PickupCompletedEventUseCase>()
    val pickingProcessStartedEventUseCase by inject<PickingProcessStartedEventUseCase>()
    val checkoutUseCase by inject<CheckoutUseCase>()
    /**
     * Both Firebase authentication use cases are declared here side by side; the helper does not
     * order or link their calls, so any sequence between them is up to the caller.
     */
    val firebaseAuthenticationUseCase by inject<FirebaseAuthenticationUseCase>()
    val updateFirebaseAuthenticationUseCase by inject<UpdateFirebaseAuthenticationUseCase>()
    val returnToStoreEventUseCase by inject<ReturnToStoreEventUseCase>()
    val fetchUpcomingOrdersUseCase by inject<FetchUpcomingOrdersUseCase>()
    val fetchPickupProcessScreenToShow by inject<FetchPickupProcessScreenToShow>()
    /**
     * The timer-duration and reason-dialog-state use cases come in delivery and pickup pairs; look
     * each one up through the property for its own flow, because the two sides are separate Koin
     * definitions.
     */
    val fetchDeliveryScanTimerDuration by inject<FetchDeliveryScanTimerDuration>()
    val fetchPickupScanTimerDurationUseCase by inject<FetchPickupScanTimerDurationUseCase>()
    val fetchDeliveryScanReasonDialogStateUseCase by inject<FetchDeliveryScanReasonDialogStateUseCase>()
    val fetchPickupScanReasonDialogStateUseCase by inject<FetchPickupScanReasonDialogStateUseCase>()
    val fetchOrderInstructionsUseCase by inject<FetchOrderInstructionsUseCase>()
    /**
     * The click-action and clickable checks are separate use cases, so a caller that needs both
     * has to read both properties.
     */
    val getOrderListItemClickAction by inject<GetOrderListItemClickAction>()
    val checkOrderListItemIsClickable by inject<CheckOrderListItemIsClickable>()
    val checkPickupSwipeEnabledWithoutHuUseCase by inject<CheckPickupSwipeEnabledWithoutHuUseCase>()
    val getBackToStoreDisableTimerUseCase by inject<GetBackToStoreDisableTimerUseCase>()
    /**
     * Writing the type on the property and calling `inject()` without a type argument lets Kotlin
     * infer the generic parameter. It resolves the same way as the `inject<T>()` form used above.
     */
    val removeOrderUseCase: RemoveOrderUseCase by inject()
    val checkGeofenceForCallingUseCase: CheckGeofenceForCallingUseCase by inject()
}
