/*
 * Reads the trip ID kept in the local store under the "trip_id" key, passing an empty default.
 */
package io.garlafen.mobileapp.domain.usecase.task.trip

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.trip.FetchTripIDUseCase

class FetchTripIDUseCaseImpl(private val localStore: LocalStore) : FetchTripIDUseCase {
  override fun invoke(): String? {
    return localStore.getValue("trip_id", "")
  }
}
