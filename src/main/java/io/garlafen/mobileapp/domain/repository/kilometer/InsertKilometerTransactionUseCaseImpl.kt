/*
 * Saves a kilometer reading locally, then runs the KM value transaction use case. First it deletes
 * the stored record of the same type. Then it inserts the new one with a fresh id and the current
 * time in milliseconds, stored as a string.
 */
package io.garlafen.mobileapp.domain.repository.kilometer

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.usecase.kilometer.InsertKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.CreateKMValueTransactionUseCase

class InsertKilometerTransactionUseCaseImpl(
    private val uuid: Uuid,
    private val database: Database,
    private val createKMValueTransactionUseCase: CreateKMValueTransactionUseCase,
) : InsertKilometerTransactionUseCase {

    override suspend operator fun invoke(input: InsertKilometerTransactionUseCase.Input): Boolean {
        // Only the pair's second element is used, and it may be null. A null value or a null
        // transaction id skips the delete.
        val isKMReadingTransactionExist = database.kilometersTransactionDao.isExist(input.addKilometerRequest.type).second
        isKMReadingTransactionExist?.transactionId?.let {
            database.kilometersTransactionDao.deleteKMReadingTransaction(it)
        }
        val timestamp = DateTime.currentTimeMillis().toString()
        println("Date = $timestamp")
        database.kilometersTransactionDao.insertKilometersTransaction(
            id = uuid.generateUuid(),
            timestamp = timestamp,
            reading = input.addKilometerRequest.reading,
            type = input.addKilometerRequest.type,
            localPhotoPath = input.addKilometerRequest.localPhotoPath,
            image_not_taken = input.addKilometerRequest.isImageNotTaken,
        )
        // This runs only after the insert has finished. The method returns true in every case that
        // does not throw.
        createKMValueTransactionUseCase.invoke()
        return true
    }
}
