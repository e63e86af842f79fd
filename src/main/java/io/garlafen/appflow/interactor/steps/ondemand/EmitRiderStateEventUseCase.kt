/*
 * Declares a suspending use case that takes an Input naming reference numbers and an event string,
 * and returns a UseCaseResult with an untyped payload. The nested classes only hold string
 * constants, grouped as rider event names, consignment status values and worker status values.
 * Input.event is a plain String, so nothing in this contract ties it to one group.
 */
package io.garlafen.appflow.interactor.steps.ondemand

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface EmitRiderStateEventUseCase : SuspendingUseCase<EmitRiderStateEventUseCase.Input, UseCaseResult<Any?>> {

    /**
     * Each value is identical to its constant's name, all in upper case, so the name and the value
     * give the same text.
     */
    class RiderStateEventType {
        companion object {
            const val ORDER_ACCEPTED = "ORDER_ACCEPTED"
            const val ORDER_REJECTED = "ORDER_REJECTED"
            const val GOING_FOR_PICKUP = "GOING_FOR_PICKUP"
            const val REACHED_GATE = "REACHED_GATE"
            const val PICKUP_STARTED = "PICKUP_STARTED"
            const val PICKUP_FAILED = "PICKUP_FAILED"
            const val DELIVERED = "DELIVERED"
            const val RETURN_TO_HUB = "RETURN_TO_HUB"
            const val DELIVERY_ORDER_REVIEW = "DELIVERY_ORDER_REVIEW"
            const val UNDELIVERED = "UNDELIVERED"
            const val RETRY = "RETRY"
            const val PICKUP_COMPLETED = "PICKUP_COMPLETED"
            const val PICKING_PROCESS_STARTED = "PICKING_PROCESS_STARTED"
            const val START_BIKE = "START_BIKE"
            const val DELIVERY_SCAN_FAILED = "DELIVERY_SCAN_FAILED"
            const val DELIVERY_SCAN_STARTED = "DELIVERY_SCAN_STARTED"
            const val DELIVERY_SCAN_COMPLETED = "DELIVERY_SCAN_COMPLETED"
            const val RTO_DELIVERED = "RTO_DELIVERED"
            const val RTO_REACHED_GATE = "RTO_REACHED_GATE"
            const val RTO_UNDELIVERED = "RTO_UNDELIVERED"
        }
    }

    /**
     * Mixes upper-case type values (PICKUP, DELIVERY, RTO) with lower-case status values, some
     * without underscores, such as reachedgate and startbike. String comparison is case-sensitive,
     * so callers must use these exact spellings.
     */
    class ConsignmentStatusType {
        companion object {
            const val PICKUP = "PICKUP"
            const val DELIVERY = "DELIVERY"
            const val RTO = "RTO"
            const val ASSIGNED_FOR_DELIVERY = "assigned_for_delivery"
            const val REACHED_GATE = "reachedgate"
            const val START_BIKE = "startbike"
            const val DELIVERED = "delivered"
            const val PICKUP_AWAITED = "pickup_awaited"
            /**
             * The value is pickup_started, not picked_up, so matching must use this constant
             * rather than a string built from its name.
             */
            const val PICKED_UP = "pickup_started"
            const val PICKUP_FAILED = "pickup_failed"
            const val ATTEMPTED = "attempted"

            const val PICKUP_COMPLETED = "pickup_completed"
            const val PICKUP_PROCESS_STARTED = "picking_process_started"
            const val DELIVERY_SCAN_FAILED = "delivery_scan_failed"
            const val DELIVERY_SCAN_STARTED = "delivery_scan_started"
            const val DELIVERY_SCAN_COMPLETED = "delivery_scan_completed"
            const val RTO_DELIVERED = "rto_delivered"
            const val RTO_REACHED_GATE = "rto_reachedgate"
            const val RTO_ATTEMPTED = "rto_attempted"
            const val RTO_INITIATED = "rto_initiated"
        }
    }

    class WorkerStatusType {
        companion object {
            const val OUT_FOR_DELIVERY = "out_for_delivery"
            const val IN_STORE = "in_store"
            const val RETURNING_TO_STORE = "returning_to_store"
        }
    }

    /**
     * Only referenceNumbers and event are required. The other flags take their defaults, and
     * checkListData stays null when no checklist is given.
     */
    data class Input(
        val referenceNumbers: List<String>,
        val event: String,
        val isDefaultBehaviourOnline: Boolean = false,
        val checkGeofence: Boolean = true,
        val isAutoSwipe: Boolean = false,
        val checkListData: List<String> ?= null,
        val updateUI: Boolean = true,
        val isNearbyReachedGate: Boolean = false
    )
}
