/*
 * Reports whether any delivery or pickup task transaction is still pending or syncing.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.trips.IsTaskSyncPendingUseCase

class IsTaskSyncPendingUseCaseImpl(
    private val transactionRepository: TransactionRepository,
): IsTaskSyncPendingUseCase {
    override suspend fun invoke(): Boolean {
        // The pickup query runs only when no delivery transaction matches, because || stops at the
        // first true.
        return transactionRepository.hasAnyTaskTransactionExist("delivery", listOf("pending", "syncing"))
                || transactionRepository.hasAnyTaskTransactionExist("pickup", listOf("pending", "syncing"))
    }
}
