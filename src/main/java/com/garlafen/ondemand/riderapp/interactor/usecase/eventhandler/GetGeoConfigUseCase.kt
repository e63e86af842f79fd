/*
 * Contract for a suspending use case that takes an event name and returns the matching
 * GeoConfigModel, wrapped in Output.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.GeoConfigModel

interface GetGeoConfigUseCase :
    SuspendingUseCase<GetGeoConfigUseCase.Input, GetGeoConfigUseCase.Output> {
    data class Input(
        val eventName: String,
    )

    data class Output(
        val geoConfigModel: GeoConfigModel,
    )
}
