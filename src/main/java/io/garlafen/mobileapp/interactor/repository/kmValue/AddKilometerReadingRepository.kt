/*
 * Declares one suspending call that submits a kilometre reading and reports the outcome only as a
 * Boolean.
 */
package io.garlafen.mobileapp.interactor.repository.kmValue

import io.garlafen.mobileapp.domain.model.AddKilometerRequest

interface AddKilometerReadingRepository {
    suspend fun addKilometerReading(addKilometerRequest: AddKilometerRequest): Boolean

}
