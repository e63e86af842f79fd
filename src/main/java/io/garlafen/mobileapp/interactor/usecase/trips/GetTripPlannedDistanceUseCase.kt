/*
 * Declares a use-case contract producing a non-null String, so callers need no null handling.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetTripPlannedDistanceUseCase : OutputUseCase<String>
