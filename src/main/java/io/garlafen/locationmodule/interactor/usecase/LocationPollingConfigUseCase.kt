/*
 * Declares an OutputUseCase that returns a polling Config, and every Config field has a default,
 * so Config() alone gives a complete setup.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.locationmodule.const_.DEFAULT_GPS_SAMPLING_INTERVAL
import io.garlafen.locationmodule.const_.DEFAULT_VITALSTATS_SAMPLING_INTERVAL

interface LocationPollingConfigUseCase : OutputUseCase<LocationPollingConfigUseCase.Config> {

    /**
     * The GPS and vital-stats intervals default to module constants, the re-attempt multiple to 5
     * and the status distance to 10.0f, while Firebase updates, DB saving and vital stats stay off
     * unless set.
     */
    data class Config(
        val gpsSamplingInterval: Long = DEFAULT_GPS_SAMPLING_INTERVAL,
        val inactiveGpsReAttemptMultiple: Long = 5,
        val statusSendDistance: Float = 10.0f,
        val updateFirebaseCoordinates: Boolean = false,
        val saveLocInDb: Boolean = false,
        val isVitalStatsRequired: Boolean = false,
        val vitalStatsSamplingInterval: Long = DEFAULT_VITALSTATS_SAMPLING_INTERVAL,
    )
}
