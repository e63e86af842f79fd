/*
 * Decides whether the shifts navigation entry is shown by combining three stored values: a
 * show-shifts flag, the worker type and a show-all-shifts override.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.navigationdrawer

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowShiftsNavUseCase

class ShowShiftsNavUseCaseImpl(
    private val localStore: LocalStore
) : ShowShiftsNavUseCase {
    override operator fun invoke(): Boolean {

        val showShifts = localStore.getValue("SHARED_PREF_SHOW_SHIFTS", false)
        // The match ignores case, so "ppo" also counts, and the empty default never matches.
        val isPpo = localStore.getValue("USER_LOGIN_WORKER_TYPE", "").equals(
            "PPO", true
        )
        val allowShowAllShifts = localStore.getValue("SHARED_SHOW_ALL_SHIFTS", false)
        // For example, "PPO" with show-shifts false gives false unless the show-all override is
        // true.
        return (isPpo && showShifts) || allowShowAllShifts
    }
}
