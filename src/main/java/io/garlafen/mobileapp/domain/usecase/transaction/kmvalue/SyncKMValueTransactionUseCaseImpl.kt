/*
 * Pushes locally stored kilometer readings to the server for a given rider transaction. invoke
 * returns at once on null input, loads every pending reading, maps each to a KmRequestBody and
 * sends it through kmValueRepository. A non-null server reply removes the input transaction and
 * the readings of that reading's type, while a null reply leaves both stored for a later attempt.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.kmvalue

import io.garlafen.mobileapp.db.KmReadingTransaction
import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.domain.model.KmRequestBody
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.kmValue.KmValueRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.kilometer.RemoveKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.SyncKMValueTransactionUseCase

class SyncKMValueTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val fetchKilometerTransactionUseCase: FetchKilometerTransactionUseCase,
    private val removeKilometerTransactionUseCase: RemoveKilometerTransactionUseCase,
    private val kmValueRepository: KmValueRepository,
) : SyncKMValueTransactionUseCase {
    override suspend fun invoke(input: RiderAppTransacton?) {
        input ?: return
        println("Sync KMValue = $input")
        // When the fetch result is a failure, getOrNull yields null and nothing is sent or
        // removed.
        fetchKilometerTransactionUseCase().getOrNull()?.let { kmTransactions ->
            kmTransactions.forEach { data ->
                val addKmRequestBody = data.toKmTransactionRequestBody()
                println("Sync KMValue parse = $kmTransactions")
                kmValueRepository.updateToServer(addKmRequestBody)?.also {
                    println("Sync KMValue Done = $it")
                    // The id comes from input, not from the reading, so this runs once for each
                    // reading the server accepts.
                    transactionRepository.removeTransactionByTxId(input.transactionId)
                    // Throws if the reading was stored without a type, even after the server
                    // accepted it.
                    removeKilometerTransactionUseCase(addKmRequestBody.type!!)
                } ?: kotlin.run {
                    println("Sync KMValue Fail = null")
                }

            }
        }
    }

    /**
     * Copies fields one to one, except that a null image_not_taken becomes false.
     */
    private fun KmReadingTransaction.toKmTransactionRequestBody() = KmRequestBody(
        timestamp = this.timestamp,
        reading = this.reading,
        type = this.type,
        localPhotoPath = this.localPhotoPath,
        transactionId = this.transactionId,
        isImageNotTaken = this?.image_not_taken ?: false
    )

}
