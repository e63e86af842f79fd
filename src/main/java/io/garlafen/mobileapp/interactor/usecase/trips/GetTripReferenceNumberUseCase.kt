/*
 * Declares a use-case contract producing a non-null String, so callers need no null handling.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetTripReferenceNumberUseCase : OutputUseCase<String>
