/*
 * CheckInRiderUseCase is a SuspendingUseCase that takes its nested Input and yields
 * UseCaseResult<Boolean>.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface CheckInRiderUseCase : SuspendingUseCase<CheckInRiderUseCase.Input, UseCaseResult<Boolean>> {
    /**
     * The time is a plain String and the position is a pair of latitude and longitude doubles,
     * with no format or range enforced here.
     */
    data class Input(
        val time: String,
        val lat: Double,
        val lng: Double
    )

}
