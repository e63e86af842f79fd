/*
 * Loads the full list of battery-based interval settings, kept as a JSON array string in the local
 * store, and decodes it with kotlinx.serialization.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.interactor.GetBatteryBasedIntervalObjectListUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class GetBatteryBasedIntervalObjectListUseCaseImpl(private val localStore: LocalStore) :
    GetBatteryBasedIntervalObjectListUseCase {
    override fun invoke(): List<BatteryIntervalObject> {
        val batteryBasedIntervalsStream =
            localStore.getValue("SHARED_PREF_BATTERY_LEVEL_LIST", "") ?: ""
        var batteryIntervalObjects: List<BatteryIntervalObject> = emptyList()
        // An absent or empty value skips decoding and returns an empty list, which
        // UpdateBatteryIntervalUseCaseImpl takes as its cue to read the database source instead.
        if (batteryBasedIntervalsStream.isNotEmpty()) {
            try {
                batteryIntervalObjects = Json.decodeFromString(
                    ListSerializer(BatteryIntervalObject.serializer()),
                    batteryBasedIntervalsStream
                )
            } catch (e: Exception) {
                // Malformed JSON is only logged, and the empty list is returned in place of a
                // thrown error.
                e.printStackTrace()
            }
        }
        return batteryIntervalObjects
    }
}
