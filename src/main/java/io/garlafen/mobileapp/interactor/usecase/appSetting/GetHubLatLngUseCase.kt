/*
 * Binds OutputUseCase to a nested Output that holds lat and lng as non-null Doubles.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetHubLatLngUseCase : OutputUseCase<GetHubLatLngUseCase.Output> {
    data class Output(val lat: Double, val lng: Double)
}
