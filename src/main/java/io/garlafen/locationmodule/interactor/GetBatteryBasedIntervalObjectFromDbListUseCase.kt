/*
 * Declares an OutputUseCase whose result is a List of BatteryIntervalObject entries.
 */
package io.garlafen.locationmodule.interactor

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.locationmodule.data.BatteryIntervalObject

interface GetBatteryBasedIntervalObjectFromDbListUseCase : OutputUseCase<List<BatteryIntervalObject>>
