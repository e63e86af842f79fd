package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface LocationPollingConfigUseCase : OutputUseCase<LocationPollingConfigUseCase.Config> {

    /**
     * Every Boolean defaults to false, so Config() turns off Firebase updates, DB saving and vital
     * stats.
     */
    data class Config(
        val gpsSamplingInterval: Long = 6000,
        val inactiveGpsReAttemptMultiple: Long = 5,
        val statusSendDistance: Float = 10.0f,
        val updateFirebaseCoordinates: Boolean = false,
        val saveLocInDb: Boolean = false,
        val isVitalStatsRequired: Boolean = false,
        val vitalStatsSamplingInterval: Long = 30000,
    )
}
