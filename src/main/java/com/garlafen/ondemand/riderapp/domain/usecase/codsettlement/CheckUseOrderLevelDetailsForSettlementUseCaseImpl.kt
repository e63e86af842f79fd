/*
 * Reports the boolean stored in LocalStore under the merchant-based-selection-in-COD key, with
 * false as the fallback, reading it again on every invoke call.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckUseOrderLevelDetailsForSettlementUseCase

class CheckUseOrderLevelDetailsForSettlementUseCaseImpl(
    val localStore: LocalStore
) : CheckUseOrderLevelDetailsForSettlementUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_ALLOW_MERCHANT_BASED_SELECTION_IN_COD", false)
    }

}
