/*
 * Lets classes outside Koin get LocationModule and UpdateBatteryIntervalUseCase. Both are resolved
 * lazily on first read, so their Koin modules must be loaded before then.
 */
package io.garlafen.locationmodule.di

import io.garlafen.locationmodule.LocationModule
import io.garlafen.locationmodule.interactor.UpdateBatteryIntervalUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationModuleHelper : KoinComponent {

    val locationModule: LocationModule by inject()
    val updateBatteryIntervalUseCase: UpdateBatteryIntervalUseCase by inject()
}
