/*
 * Puts transactions that are in the syncing state back to pending through a single repository
 * call, so the sync pass, which fetches pending records, picks them up again.
 */
package io.garlafen.mobileapp.domain.usecase.transaction

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.UpdateSyncingTransactionToPendingUseCase

class UpdateSyncingTransactionToPendingUseCaseImpl(private val transactionRepository: TransactionRepository) :
    UpdateSyncingTransactionToPendingUseCase {
    override suspend fun invoke() {
        transactionRepository.updateSyncingTransactionToPending()
    }

}
