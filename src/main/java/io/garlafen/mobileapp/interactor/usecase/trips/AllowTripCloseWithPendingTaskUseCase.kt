/*
 * Declares a use-case contract producing a nullable Boolean, so callers must handle null.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.OutputUseCase

interface AllowTripCloseWithPendingTaskUseCase : OutputUseCase<Boolean?>
