/*
 * Returns the boolean stored locally under the bulk pickup enable key, giving the store false as
 * the fallback default value.
 */
package io.garlafen.mobileapp.domain.usecase.task.bulk

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsBulkPickupEnabledUseCase

class IsBulkPickupEnabledUseCaseImpl(
    private val localStore: LocalStore
): IsBulkPickupEnabledUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_BULK_PICKUP_ENABLE", false)
    }

}
