/*
 * Reads the batch-wise syncing threshold from the local store under a fixed key, passing 5 as the
 * default; the nullable result is returned unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetThresholdForBatchWiseSyncingUseCase

class GetThresholdForBatchWiseSyncingUseCaseImpl(
    private val localStore: LocalStore,
) : GetThresholdForBatchWiseSyncingUseCase {

    override fun invoke(): Int? {
        return localStore.getValue("SHARED_PREF_THRESHOLD_FOR_BATCHWISE_SYNCING", 5)
    }
}
