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
                activeGpsSampling = batteryInterval.gpsSamplingInterval,
                inactiveGpsReattemptInterval = getInactiveGpsReAttemptInterval(batteryInterval),
                statusSendDistance = batteryInterval.statusSendDistance.toFloatOrNull() ?: 50f,
                isFirebaseLiveTrackingEnabled = firebaseConfig.isLiveTrackingEnabled,
                showLowNetworkSignalToast = false,
                showPoorGpsToast = true,
                liveTrackingPushInterval = batteryInterval.statusSendIntervalMax
            )
        }

    /**
     * Uses 5 when the interval is null or atLeastOrNull(minimum = 1) returns null.
     */
    private fun getInactiveGpsReAttemptInterval(batteryInterval: BatteryIntervalObject): Long =
        batteryInterval.inactiveGpsReAttemptInterval?.atLeastOrNull(minimum = 1) ?: 5
}
