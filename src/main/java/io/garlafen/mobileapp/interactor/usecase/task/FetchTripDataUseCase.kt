/*
 * Declares a suspending use case with no input that yields a nullable TripStatusData.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import io.garlafen.mobileapp.domain.model.TripStatusData

interface FetchTripDataUseCase : SuspendingOutputUseCase<TripStatusData?>
