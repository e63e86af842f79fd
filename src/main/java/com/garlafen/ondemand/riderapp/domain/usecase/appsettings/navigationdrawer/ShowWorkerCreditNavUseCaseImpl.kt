/*
 * Reads the stored worker-credits navigation flag from LocalStore, with false passed as the lookup
 * default; each invoke queries the store afresh.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.navigationdrawer

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowWorkerCreditNavUseCase

class ShowWorkerCreditNavUseCaseImpl(
    private val localStore: LocalStore
) :
    ShowWorkerCreditNavUseCase {
    override operator fun invoke() =
        localStore.getValue("SHARED_PREF_SHOW_WORKER_CREDITS", false)
}
