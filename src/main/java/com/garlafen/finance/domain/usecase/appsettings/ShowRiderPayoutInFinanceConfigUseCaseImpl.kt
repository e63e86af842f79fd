/*
 * Reads from the local store the boolean flag for showing rider payout in the finance screen.
 */
package com.garlafen.finance.domain.usecase.appsettings

import com.garlafen.finance.interactors.usecase.appsettings.ShowRiderPayoutInFinanceConfigUseCase
import com.garlafen.ondemand.core.interactor.LocalStore

class ShowRiderPayoutInFinanceConfigUseCaseImpl(private val localStore: LocalStore) :
    ShowRiderPayoutInFinanceConfigUseCase {
    override fun invoke(): Boolean {
        // False is passed to the store as the fallback.
        return localStore.getValue(
            "SHARED_PREF_FINANCE_SCREEN_SHOW_RIDER_PAYOUT",
            false
        )
    }
}
