/*
 * Reads the picking-flow flag from LocalStore with false as the lookup default; nothing is cached,
 * so each invoke queries the store.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase

class IsPickingFlowEnabledUseCaseImpl(private val localStore: LocalStore) :
    IsPickingFlowEnabledUseCase {
    override operator fun invoke() = localStore.getValue("ENABLE_PICKING_FLOW", false)
}
