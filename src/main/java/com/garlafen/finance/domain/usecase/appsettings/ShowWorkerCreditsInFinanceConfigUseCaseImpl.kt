/*
 * Reads from the local store the boolean flag for showing the worker credit module in finance.
 */
package com.garlafen.finance.domain.usecase.appsettings

import com.garlafen.finance.interactors.usecase.appsettings.ShowWorkerCreditsInFinanceConfigUseCase
import com.garlafen.ondemand.core.interactor.LocalStore

class ShowWorkerCreditsInFinanceConfigUseCaseImpl(private val localStore: LocalStore) :
    ShowWorkerCreditsInFinanceConfigUseCase {
    override fun invoke(): Boolean {
        // The store is given false as the fallback value.
        return localStore.getValue(
            "SHARED_PREF_FINANCE_SCREEN_SHOW_WORKER_CREDIT_MODULE",
            false
        )
    }
}
