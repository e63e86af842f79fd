/*
 * Declares an OutputUseCase with the same List of BatteryIntervalObject result as the Db-named
 * variant.
 */
package io.garlafen.locationmodule.interactor

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.locationmodule.data.BatteryIntervalObject

interface GetBatteryBasedIntervalObjectListUseCase : OutputUseCase<List<BatteryIntervalObject>>
