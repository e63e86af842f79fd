/*
 * Reports the stored SHARED_PREF_REDUCE_AVAILABLE_TASK flag, read with a false default, so an
 * unset flag counts as not reduced.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.appSetting.IsAvailableTaskReduced

class IsAvailableTaskReducedImpl(private val localStore: LocalStore) : IsAvailableTaskReduced{

    override suspend fun invoke(): Boolean {
       return localStore.getValue("SHARED_PREF_REDUCE_AVAILABLE_TASK", false)
    }
}
