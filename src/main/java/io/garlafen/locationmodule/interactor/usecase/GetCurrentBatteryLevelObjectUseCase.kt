/*
 * Declares an OutputUseCase yielding one BatteryIntervalObject, the same result type as
 * FetchBatteryBasedConfigUseCase.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.locationmodule.data.BatteryIntervalObject

interface GetCurrentBatteryLevelObjectUseCase : OutputUseCase<BatteryIntervalObject>
