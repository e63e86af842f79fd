/*
 * Declares an OutputUseCase typed on a Boolean result, like EnableVitalStatsUseCase.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsRetryLocAllowedUseCase : OutputUseCase<Boolean>
