/*
 * Uploads all pending transactions, one type at a time. For each type, it fetches that type's
 * pending records from the repository and passes each record to the matching sync use case. The
 * types run in a fixed order: delivery, pickup, DRS, PRS, KM and job. Then the image sync and the
 * retry step run. The upload time is written to the local store only after all of these finish.
 */
package io.garlafen.mobileapp.domain.usecase.transaction

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.locationmodule.interactor.usecase.RetrySyncTransactionUseCase
import io.garlafen.locationmodule.interactor.usecase.SyncTransactionUseCase
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.SyncDeliveryTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncDrsTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncPrsTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.SyncJobTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.SyncKMValueTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SyncPickupTransactionUseCase

class SyncTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val syncDeliveryTransactionUseCase: SyncDeliveryTransactionUseCase,
    private val syncPickupTransactionUseCase: SyncPickupTransactionUseCase,
    private val syncDrsTransactionUseCase: SyncDrsTransactionUseCase,
    private val syncPrsTransactionUseCase: SyncPrsTransactionUseCase,
    private val syncKMValueTransactionUseCase: SyncKMValueTransactionUseCase,
    private val syncImageTransactionUseCase: SyncImageTransactionUseCase,
    private val retrySyncTransactionUseCase: RetrySyncTransactionUseCase,
    private val localStore: LocalStore,
    private val syncJobTransactionUseCase: SyncJobTransactionUseCase,
) : SyncTransactionUseCase {
    override suspend fun invoke(): Boolean {
        // Type keys are exact strings passed to the repository, so their casing and prefixes such
        // as Transaction_ must stay as written. An empty list for a type skips its loop.
        transactionRepository.fetchPendingTransactionByType("delivery").forEach {
            // Each call is awaited before the next starts, so the records of one type sync one
            // after another, not concurrently.
            syncDeliveryTransactionUseCase.invoke(
                SyncDeliveryTransactionUseCase.Input(
                    it
                )
            )
        }
        transactionRepository.fetchPendingTransactionByType("pickup").forEach {
            syncPickupTransactionUseCase.invoke(
                SyncPickupTransactionUseCase.Input(
                    it
                )
            )
        }
        // The DRS, PRS and KM use cases take the raw record. Delivery, pickup and job wrap it in
        // their own Input type.
        transactionRepository.fetchPendingTransactionByType("Transaction_DRS").forEach {
            syncDrsTransactionUseCase.invoke(
                it
            )
        }
        transactionRepository.fetchPendingTransactionByType("Transaction_PRS").forEach {
            syncPrsTransactionUseCase.invoke(
                it
            )
        }
        transactionRepository.fetchPendingTransactionByType("Transaction_KM").forEach {
            syncKMValueTransactionUseCase.invoke(
                it
            )
        }
        transactionRepository.fetchPendingTransactionByType("job").forEach {
            syncJobTransactionUseCase.invoke(
                SyncJobTransactionUseCase.Input(
                    it
                )
            )
        }
        // Image sync and retry run only after every typed loop has finished. The image sync is
        // given null rather than a record.
        syncImageTransactionUseCase.invoke(null)
        retrySyncTransactionUseCase.invoke()
        // The time is stored in milliseconds. It is reached only if every earlier step returned
        // without throwing.
        localStore.putValue(
            "LAST_EVENT_UPLOAD_TIME",
            DateTime.currentTimeMillis()
        )
        // The result is true whenever this line is reached. An exception in any step ends the run
        // instead of returning false.
        return true
    }
}
