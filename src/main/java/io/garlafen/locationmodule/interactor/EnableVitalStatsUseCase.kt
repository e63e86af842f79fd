/*
 * Declares an OutputUseCase contract whose result type is Boolean.
 */
package io.garlafen.locationmodule.interactor

import com.garlafen.ondemand.core.domain.OutputUseCase

interface EnableVitalStatsUseCase: OutputUseCase<Boolean> {
}
