/*
 * Declares a use-case contract typed on a TripStatusData domain model and a non-null Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.BaseUseCase
import io.garlafen.mobileapp.domain.model.TripStatusData

interface SaveTripDataUseCase : BaseUseCase<TripStatusData, Boolean>
