/*
 * Reports the boolean stored in LocalStore under the show-rider-payout-in-COD key, passing false
 * to getValue as the fallback value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckShowPayoutInCODUseCase

class CheckShowPayoutInCODUseCaseImpl(
    private val localStore: LocalStore
) : CheckShowPayoutInCODUseCase {
    override operator fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_SHOW_RIDER_PAYOUT_IN_COD", false)
    }
}
