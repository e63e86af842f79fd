/*
 * Declares a use-case contract producing a nullable Boolean; callers decide what null means.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.OutputUseCase

interface CanStartTripUseCase : OutputUseCase<Boolean?>
