/*
 * Deletes the locally stored kilometer transaction of the given type, using the same lookup as the
 * insert use case.
 */
package io.garlafen.mobileapp.domain.repository.kilometer

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.usecase.kilometer.RemoveKilometerTransactionUseCase

class RemoveKilometerTransactionUseCaseImpl(
    private val database: Database,
) : RemoveKilometerTransactionUseCase {

    override suspend operator fun invoke(type: String) {
        val isKMReadingTransactionExist = database.kilometersTransactionDao.isExist(type).second
        // Nothing is deleted when no record of that type exists or its transaction id is null.
        isKMReadingTransactionExist?.transactionId?.let {
            database.kilometersTransactionDao.deleteKMReadingTransaction(it)
        }
    }
}
