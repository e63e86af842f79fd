/*
 * Reads the battery level last saved by UpdateBatteryIntervalUseCaseImpl, returning -1 when none
 * is stored.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.interactor.GetCurrentBatteryLevelUseCase

class GetCurrentBatteryLevelUseCaseImpl(private val localStore: LocalStore) :
    GetCurrentBatteryLevelUseCase {
    override operator fun invoke(): Int =
        localStore.getValue("SHARED_PREF_CURRENT_BATTERY_LEVEL", -1) ?: -1
}
