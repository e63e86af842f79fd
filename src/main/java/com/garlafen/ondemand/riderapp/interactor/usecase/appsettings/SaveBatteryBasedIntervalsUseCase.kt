/*
 * Declares a BaseUseCase contract typed on a nullable ArrayList of BatteryInterval and Boolean,
 * with no members.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.BatteryInterval

interface SaveBatteryBasedIntervalsUseCase: BaseUseCase<ArrayList<BatteryInterval>?,Boolean> {
}
