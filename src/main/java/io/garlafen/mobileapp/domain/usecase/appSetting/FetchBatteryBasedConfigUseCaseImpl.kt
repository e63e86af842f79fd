/*
 * Returns the battery-based interval settings by decoding the JSON stored under
 * BATTERY_BASED_INTERVALS into a BatteryIntervalObject, using the shared JsonHelper.json instance.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.interactor.usecase.FetchBatteryBasedConfigUseCase

class FetchBatteryBasedConfigUseCaseImpl(private val localStore: LocalStore) :
    FetchBatteryBasedConfigUseCase {

    override fun invoke(): BatteryIntervalObject {
        val batteryConfigs = localStore.getValue("BATTERY_BASED_INTERVALS", "")
        // An empty entry uses the fixed defaults below. A non-empty but malformed entry makes
        // decodeFromString throw, and this method does not catch it.
        if (batteryConfigs.isNotEmpty()) {
            return JsonHelper.json.decodeFromString(BatteryIntervalObject.serializer(), batteryConfigs)
        } else {
            // Fallback intervals when no configuration is stored
            return BatteryIntervalObject(1, 5000L, 10000L, 6000L, 60000L, 480000L, 10L)
        }
    }

}
