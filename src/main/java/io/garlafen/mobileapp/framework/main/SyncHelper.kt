/*
 * Gathers four sync-related use cases into one object whose properties are resolved from Koin only
 * when first read.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.locationmodule.interactor.usecase.SyncTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.UpdateSyncingTransactionToPendingUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SyncPickupTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsTaskSyncPendingUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each property is a lazy inject() delegate, so Koin must be started before any property is read;
 * constructing the helper resolves nothing by itself.
 */
class SyncHelper : KoinComponent {
    val syncTransactionUseCase: SyncTransactionUseCase by inject()
    val updateSyncingTransactionToPendingUseCase: UpdateSyncingTransactionToPendingUseCase by inject()
    val IsTaskSyncPendingUseCase: IsTaskSyncPendingUseCase by inject()
    val syncPickupTransactionUseCase: SyncPickupTransactionUseCase by inject()
}
