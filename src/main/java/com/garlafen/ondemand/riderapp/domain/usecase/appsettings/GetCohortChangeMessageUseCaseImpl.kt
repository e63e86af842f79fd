/*
 * Returns the stored cohort-change pop-up message, or an empty string when none is saved, so
 * callers must check for emptiness themselves.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetCohortChangeMessageUseCase

class GetCohortChangeMessageUseCaseImpl(
    private val localStore: LocalStore
): GetCohortChangeMessageUseCase {
    override fun invoke(): String {
        return localStore.getValue("SHARED_PREF_COHORT_CHANGE_MESSAGE_POP_UP", "")
    }
}
