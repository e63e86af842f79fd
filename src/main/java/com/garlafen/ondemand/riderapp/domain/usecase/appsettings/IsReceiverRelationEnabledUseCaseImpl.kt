/*
 * Reports whether the receiver-relation feature is enabled by reading one stored boolean flag,
 * with false as the default when it is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsReceiverRelationEnabledUseCase

class IsReceiverRelationEnabledUseCaseImpl (
    private val localStore: LocalStore,
): IsReceiverRelationEnabledUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_ENABLE_RECEIVER_RELATION", false)
    }
}
