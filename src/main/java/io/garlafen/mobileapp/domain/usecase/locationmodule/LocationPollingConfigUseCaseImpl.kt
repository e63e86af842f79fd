/*
 * Combines the current battery-level interval settings with the stored live-tracking flag into the
 * location module's polling Config. invoke calls the battery use case first, then the Firebase
 * configs use case. It copies the GPS sampling interval and the status-send distance, the latter
 * converted to Float. Both use cases run again on every invoke, so the Config reflects the latest
 * battery level and stored flag.
 */
package io.garlafen.mobileapp.domain.usecase.locationmodule

import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase.Config
import com.garlafen.ondemand.core.util.atLeastOrNull
import com.garlafen.ondemand.core.util.toFloatOrNull

import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.interactor.usecase.FetchFirebaseAppConfigsUseCase
import io.garlafen.locationmodule.interactor.usecase.GetCurrentBatteryLevelObjectUseCase
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase

class LocationPollingConfigUseCaseImpl(
    private val getCurrentBatteryLevelObjectUseCase: GetCurrentBatteryLevelObjectUseCase,
    private val fetchFirebaseAppConfigsUseCase: FetchFirebaseAppConfigsUseCase,
) : LocationPollingConfigUseCase {
    override fun invoke(): Config = getCurrentBatteryLevelObjectUseCase()
        .let { batteryInterval ->
            val firebaseConfig = fetchFirebaseAppConfigsUseCase()
            Config(
                gpsSamplingInterval = batteryInterval.gpsSamplingInterval,
                inactiveGpsReAttemptMultiple = getInactiveGpsReAttemptInterval(batteryInterval),
                statusSendDistance = batteryInterval.statusSendDistance.toFloat(),
                updateFirebaseCoordinates = firebaseConfig.isLiveTrackingEnabled,
            )
        }

    /**
     * Uses 5 when the interval is null or atLeastOrNull(1) returns null.
     */
    private fun getInactiveGpsReAttemptInterval(batteryInterval: BatteryIntervalObject): Long =
        batteryInterval.inactiveGpsReAttemptInterval?.atLeastOrNull(1) ?: 5
}
