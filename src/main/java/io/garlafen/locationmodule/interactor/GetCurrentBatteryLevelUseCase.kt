/*
 * Declares an OutputUseCase typed on an Int result, the battery level.
 */
package io.garlafen.locationmodule.interactor

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetCurrentBatteryLevelUseCase : OutputUseCase<Int>
