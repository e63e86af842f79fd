/*
 * Moves transactions left in a syncing state back to pending once their last update is at least
 * TRANSACTION_RESET_STATE_SEC_MILLIS (30,000 ms) old. It asks the repository for the syncing
 * records of five types in turn. It compares each record's updated timestamp with one cutoff
 * computed at the start, and writes the pending status back through the same repository, one
 * record at a time.
 */
package io.garlafen.mobileapp.domain.usecase.transaction

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.locationmodule.interactor.usecase.RetrySyncTransactionUseCase
import io.garlafen.mobileapp.interactor.repository.TransactionRepository

class RetrySyncTransactionUseCaseImpl (
    private val transactionRepository: TransactionRepository
) : RetrySyncTransactionUseCase {
    /**
     * Returns true after all five passes. With no try/catch here, a repository exception ends the
     * call early and leaves later types unchecked.
     */
    override suspend fun invoke(): Boolean {
        // Computed once so every type shares one cutoff: at now = 100000, validTillTime = 70000,
        // so records updated at 65000 or exactly 70000 are reset and one at 80000 is kept.
        val validTillTime = DateTime.currentTimeMillis() - TRANSACTION_RESET_STATE_SEC_MILLIS
        // updated is a string; a null or non-numeric value makes the check false, so such records
        // stay syncing.
        transactionRepository.fetchSyncingTransactionByType("delivery").forEach { transactions ->
            if (transactions.updated!=null && transactions.updated!!.toLongOrNull()?.let { it <= validTillTime } == true){
                transactionRepository.updateTransactionStatus(
                    id = transactions.transactionId,
                    type ="delivery",
                    status = "pending",
                )

            }
        }
        transactionRepository.fetchSyncingTransactionByType("pickup").forEach { transactions ->
            if (transactions.updated!=null&& transactions.updated!!.toLongOrNull()?.let { it <= validTillTime } == true){
                transactionRepository.updateTransactionStatus(
                    id = transactions.transactionId,
                    type = "pickup",
                    status = "pending",

                )
            }
        }
        transactionRepository.fetchSyncingTransactionByType("Transaction_DRS").forEach { transactions ->
            if (transactions.updated!=null&& transactions.updated!!.toLongOrNull()?.let { it <= validTillTime } == true){
                transactionRepository.updateTransactionStatus(
                    id = transactions.transactionId,
                    type = "Transaction_DRS",
                    status = "pending",

                    )
            }
        }
        transactionRepository.fetchSyncingTransactionByType("Transaction_PRS").forEach { transactions ->
            if (transactions.updated!=null&& transactions.updated!!.toLongOrNull()?.let { it <= validTillTime } == true){
                transactionRepository.updateTransactionStatus(
                    id = transactions.transactionId,
                    type = "Transaction_PRS",
                    status = "pending",

                    )
            }
        }
        // Each block updates under the same type string it fetched with.
        transactionRepository.fetchSyncingTransactionByType("Transaction_KM").forEach { transactions ->
            if (transactions.updated!=null&& transactions.updated!!.toLongOrNull()?.let { it <= validTillTime } == true){
                transactionRepository.updateTransactionStatus(
                    id = transactions.transactionId,
                    type = "Transaction_KM",
                    status = "pending",

                    )
            }
        }
        return true
    }
}
