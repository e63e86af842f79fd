/*
 * Returns the battery interval settings currently in force by decoding the JSON that
 * UpdateBatteryIntervalUseCaseImpl saves under the current battery-based intervals key. When that
 * fails it falls back to built-in defaults, so callers never receive null.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.interactor.usecase.GetCurrentBatteryLevelObjectUseCase
import kotlinx.serialization.builtins.nullable

class GetCurrentBatteryLevelObjectUseCaseImpl(private val localStore: LocalStore) :
    GetCurrentBatteryLevelObjectUseCase {
    override operator fun invoke(): BatteryIntervalObject {
        var batteryBasedIntervalObject: BatteryIntervalObject? = null
        val currentBatteryBasedIntervalsStream =
            localStore.getValue("SHARED_PREF_CURRENT_BATTERY_BASED_INTERVALS", "")
        // A blank or absent value skips decoding; a parse failure is logged and leaves the object
        // null, so both cases reach the defaults below.
        if (currentBatteryBasedIntervalsStream.isNotBlank()) {
            try {
                batteryBasedIntervalObject = JsonHelper.json.decodeFromString(
                    BatteryIntervalObject.serializer().nullable,
                    currentBatteryBasedIntervalsStream
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Defaults also cover a stored JSON null: GPS sampling every 30000 ms, status sends
        // between 5000 and 10000 ms or every 5 distance units, and vital stats sampling every
        // 60000 ms.
        if (batteryBasedIntervalObject == null)
            batteryBasedIntervalObject = BatteryIntervalObject(
                batteryThreshold = 1,
                gpsSamplingInterval = 30000L,
                statusSendIntervalMin = 5000L,
                statusSendIntervalMax = 10000L,
                eventFileInterval = 30000L,
                getSettingsInterval = 6000L,
                statusSendDistance = 5L,
                vitalstats_interval = 480000L,
                vitalstats_sampling_interval = 60000L
            )
        return batteryBasedIntervalObject
    }
}
