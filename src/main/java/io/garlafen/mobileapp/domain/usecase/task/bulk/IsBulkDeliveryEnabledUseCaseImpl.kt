/*
 * Returns the boolean read from local storage under the bulk delivery enable key, handing false to
 * the store as the default value.
 */
package io.garlafen.mobileapp.domain.usecase.task.bulk

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsBulkDeliveryEnabledUseCase

class IsBulkDeliveryEnabledUseCaseImpl(
    private val localStore: LocalStore,
): IsBulkDeliveryEnabledUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_BULK_DELIVERY_ENABLE", false)
    }

}
