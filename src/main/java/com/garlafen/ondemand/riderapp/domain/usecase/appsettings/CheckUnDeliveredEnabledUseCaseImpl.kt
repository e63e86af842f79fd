/*
 * Reports whether the undelivered option is enabled by reading one stored boolean flag, with false
 * as the default when it is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckUnDeliveredEnabledUseCase

class CheckUnDeliveredEnabledUseCaseImpl(
    private val localStore: LocalStore
): CheckUnDeliveredEnabledUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_UNDELIVERED_ENABLED", false)
    }
}
