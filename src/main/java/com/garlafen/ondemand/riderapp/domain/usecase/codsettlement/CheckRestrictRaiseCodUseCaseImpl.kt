/*
 * Reports the boolean stored in LocalStore under the restrict-COD-settlement key, passing false to
 * getValue as the fallback value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckRestrictRaiseCodUseCase

class CheckRestrictRaiseCodUseCaseImpl(
    val localStore: LocalStore
) : CheckRestrictRaiseCodUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_RESTRICT_COD_SETTLEMENT", false)
    }
}
