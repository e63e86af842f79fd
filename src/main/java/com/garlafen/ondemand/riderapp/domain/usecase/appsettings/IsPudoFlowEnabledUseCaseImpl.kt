/*
 * Reports whether the pickup-and-delivery flow is enabled by reading one stored boolean flag, with
 * false as the default when it is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase

class IsPudoFlowEnabledUseCaseImpl(
    private val localStore: LocalStore
): IsPudoFlowEnabledUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue(
            "SHARED_PREF_ENABLE_PICKUP_DELIVERY",
            false
        )
    }
}
