/*
 * Passes each kilometer reading request to the insert use case, wrapped in that use case's Input,
 * and returns its Boolean result unchanged.
 */
package io.garlafen.mobileapp.domain.repository.kilometer

import io.garlafen.mobileapp.domain.model.AddKilometerRequest
import io.garlafen.mobileapp.interactor.repository.kmValue.AddKilometerReadingRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.InsertKilometerTransactionUseCase

class AddKilometerReadingRepositoryImpl(
    private val insertKilometerTransactionUseCase: InsertKilometerTransactionUseCase,
) : AddKilometerReadingRepository {
    override suspend fun addKilometerReading(addKilometerRequest: AddKilometerRequest): Boolean {
        // No try/catch wraps this call, so any exception from the use case reaches the caller
        // instead of becoming false.
        return insertKilometerTransactionUseCase(
            InsertKilometerTransactionUseCase.Input(
                addKilometerRequest = addKilometerRequest,
            ),
        )
    }
}
