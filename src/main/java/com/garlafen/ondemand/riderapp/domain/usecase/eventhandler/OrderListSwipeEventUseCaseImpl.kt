/*
 * Routes an order-list swipe to one of two rider events based on app settings: the
 * picking-process-started event when the picking flow is on and PUDO is off, and the start-bike
 * event otherwise. The same references, sync type, auto-swipe flag and geofence-error flag are
 * passed unchanged to whichever use case runs, and its rider state result is returned as is.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.OrderListSwipeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase

class OrderListSwipeEventUseCaseImpl constructor(
    private val IsPudoFlowEnabledUseCase: IsPudoFlowEnabledUseCase,
    private val isPickingFlowEnabledUseCase: IsPickingFlowEnabledUseCase,
    private val startBike: StartBikeEventUseCase,
    private val pickingProcessStarted: PickingProcessStartedEventUseCase
) : OrderListSwipeEventUseCase {

    /**
     * Starts the picking process when the picking flow is enabled without PUDO,
     * otherwise starts the bike.
     */
    override suspend fun invoke(input: OrderListSwipeEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // Both settings are read on every swipe, PUDO first, before the branch is chosen; neither
        // value is cached in this class.
        val isPudoEnabled = this.IsPudoFlowEnabledUseCase.invoke()
        val isPickingFlowEnabled = isPickingFlowEnabledUseCase()
        // PUDO off with picking on goes to picking; PUDO on goes to start bike whatever the
        // picking setting is; both off also goes to start bike.
        if (!isPudoEnabled && isPickingFlowEnabled) {
            return pickingProcessStarted(
                PickingProcessStartedEventUseCase.Input(
                    referenceNumbers = input.referenceNumbers,
                    syncType = input.syncType,
                    autoSwipe = input.autoSwipe,
                    handleGeofenceError = input.handleGeofenceError,
                )
            )
        } else
            return startBike(
                StartBikeEventUseCase.Input(
                    referenceNumbers = input.referenceNumbers,
                    syncType = input.syncType,
                    autoSwipe = input.autoSwipe,
                    handleGeofenceError = input.handleGeofenceError,
                )
            )
    }
}
