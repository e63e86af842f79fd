/*
 * Loads kilometer reading transactions from the local database's DAO and wraps them in a use case
 * result. Any exception is logged and mapped to an error by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.kilometer

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.db.KmReadingTransaction
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase

class FetchKilometerTransactionUseCaseImpl(private val database: Database) :
    FetchKilometerTransactionUseCase {

    override suspend fun invoke(): UseCaseResult<List<KmReadingTransaction>> {
        return try {
            // A null DAO result fails the cast to a non-null list and ends as an error result
            // through the catch below.
            UseCaseResult.success(
                database.kilometersTransactionDao.getKMReadingTransaction() as List<KmReadingTransaction>
            )
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }

}
