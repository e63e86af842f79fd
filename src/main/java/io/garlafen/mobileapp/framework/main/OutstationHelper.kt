/*
 * Bundles three use cases behind one object, each pulled lazily from the global Koin container.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.outstation.FetchOutStationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.outstation.SubmitOutStationUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Construction needs no Koin; the first read of a property does, and fails without a matching
 * definition.
 */
class OutstationHelper: KoinComponent {

    val fetchOutStationUseCase: FetchOutStationUseCase by inject()

    val submitOutStationUseCase: SubmitOutStationUseCase by inject()

    val setupStringValidationUseCase: SetupStringValidationUseCase by inject()


}
