/*
 * Declares an OutputUseCase whose result wraps a single LocationInfo in the Output data class.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.locationmodule.data.LocationInfo

interface UserDetailLocationUseCase : OutputUseCase<UserDetailLocationUseCase.Output> {
    data class Output(val info: LocationInfo)
}
