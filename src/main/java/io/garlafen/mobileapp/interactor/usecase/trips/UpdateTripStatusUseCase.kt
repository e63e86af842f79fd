/*
 * Declares a use case contract whose input is a TripStatus value.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.InputUseCase

import io.garlafen.mobileapp.domain.const_.TripStatus

interface UpdateTripStatusUseCase : InputUseCase<TripStatus>
