/*
 * Declares an OutputUseCase that yields a single BatteryIntervalObject rather than a list.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.locationmodule.data.BatteryIntervalObject

interface FetchBatteryBasedConfigUseCase : OutputUseCase<BatteryIntervalObject>
