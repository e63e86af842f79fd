/*
 * Declares a use-case contract producing a non-null TripStatus from the domain constants package.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.mobileapp.domain.const_.TripStatus

interface GetTripStatusUseCase : OutputUseCase<TripStatus>
