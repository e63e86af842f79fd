/*
 * Turns a reported battery level into the active interval settings. It stores the level, picks the
 * matching entry from the battery-based interval list, and saves that entry as JSON, where
 * GetCurrentBatteryLevelObjectUseCaseImpl reads it. The list comes from the local store and falls
 * back to the database source when the store's list is empty.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.interactor.GetBatteryBasedIntervalObjectFromDbListUseCase
import io.garlafen.locationmodule.interactor.GetBatteryBasedIntervalObjectListUseCase
import io.garlafen.locationmodule.interactor.UpdateBatteryIntervalUseCase

class UpdateBatteryIntervalUseCaseImpl(
    private val getBatteryBasedIntervalObjectListUseCase: GetBatteryBasedIntervalObjectListUseCase,
    private val localStore: LocalStore,
    private val getBatteryBasedIntervalObjectFromDbListUseCase: GetBatteryBasedIntervalObjectFromDbListUseCase
) : UpdateBatteryIntervalUseCase {
    override fun invoke(input: Float) {

        // Float.toInt truncates toward zero, so 47.9 becomes 47 and NaN becomes 0.
        val batteryProvided = input?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        } ?: -1

        var batteryIntervalObjects = getBatteryBasedIntervalObjectListUseCase()

        if (batteryIntervalObjects.isEmpty())
            batteryIntervalObjects = getBatteryBasedIntervalObjectFromDbListUseCase()

        // When both sources are empty, nothing is stored, not even the battery level.
        if (batteryIntervalObjects.isEmpty()) {
            return
        }
        input?.let { _ ->
            localStore.putValue("SHARED_PREF_CURRENT_BATTERY_LEVEL", batteryProvided)
            localStore.getValue("SHARED_PREF_CURRENT_BATTERY_LEVEL", -1)
            // A level of -1 saves the first entry of the list, which is known to be non-empty
            // here, and returns early.
            if (batteryProvided == -1) {
                batteryIntervalObjects.firstOrNull()
                    ?.let {
                        saveCurrentBatteryBasedIntervals(it)
                        return
                    }
            }

            // Pick the last interval whose threshold does not exceed the current battery level
            var batteryBasedIntervalObject = batteryIntervalObjects
                .reversed()
                .firstOrNull { batteryBasedIntervalObject ->
                    batteryBasedIntervalObject.batteryThreshold <= batteryProvided
                }
            // The list is scanned from its end for the first entry whose threshold is at most the
            // level. With thresholds listed as [0, 20, 50], a level of 35 picks 20. A level below
            // every threshold yields null and leaves the previously saved intervals unchanged.
            saveCurrentBatteryBasedIntervals(batteryBasedIntervalObject)
        }
    }

    /**
     * Null input is ignored; otherwise the entry is encoded with JsonHelper.json and written under
     * the current intervals key.
     */
    private fun saveCurrentBatteryBasedIntervals(batteryInterval: BatteryIntervalObject?) {
        if (batteryInterval == null) return
        val currentBatteryBasedIntervalsStream =
            JsonHelper.json.encodeToString(BatteryIntervalObject.serializer(), batteryInterval)
        localStore.putValue(
            "SHARED_PREF_CURRENT_BATTERY_BASED_INTERVALS",
            currentBatteryBasedIntervalsStream
        )
        val data = localStore.getValue<String>("SHARED_PREF_CURRENT_BATTERY_BASED_INTERVALS", "")
    }
}
