/*
 * Declares an output-only use case contract whose result is a plain, unwrapped Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.OutputUseCase

interface CreateTripRefreshRequiredUseCase : OutputUseCase<Boolean>
