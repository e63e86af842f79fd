/*
 * Groups trip-related use cases behind one KoinComponent so callers can reach them without doing
 * their own injection. Each property resolves its use case from the Koin container the first time
 * it is read, then keeps that instance. The class holds no other state and runs no logic, so its
 * properties can be read in any order.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.locationmodule.interactor.usecase.SyncTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.task.trip.FetchTripIDUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.AllowTripCloseWithPendingTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.EndTripUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.FetchStartKilometerReadingUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.GetOdometerReadingConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsTaskSyncPendingUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsTripStartedUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.ShouldShowStartTripButtonUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.StartTripUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TripsHelper : KoinComponent {

    val shouldShowStartTripButtonUseCase: ShouldShowStartTripButtonUseCase by inject()
    /**
     * The property name differs from its type: it holds an IsAvailableForTripActionUseCase.
     */
    val showTripActionButton: IsAvailableForTripActionUseCase by inject()
    val getOdometerReadingConfigUseCase: GetOdometerReadingConfigUseCase by inject()
    val startTripUseCase: StartTripUseCase by inject()
    val endTripUseCase: EndTripUseCase by inject()
    val isTripStartedUseCase: IsTripStartedUseCase by inject()
    val tripStatus: GetTripStatusUseCase by inject()
    val startKmReading: FetchStartKilometerReadingUseCase by inject()
    val allowTripCloseWithPendingTaskUseCase: AllowTripCloseWithPendingTaskUseCase by inject()
    val isTaskSyncPendingUseCase: IsTaskSyncPendingUseCase by inject()
    /**
     * Comes from the location module, so the running Koin setup must hold a definition for it, or
     * the first read of this property throws.
     */
    val syncTransactionUseCase: SyncTransactionUseCase by inject()
    val fetchTripIDUseCase: FetchTripIDUseCase by inject()

}
