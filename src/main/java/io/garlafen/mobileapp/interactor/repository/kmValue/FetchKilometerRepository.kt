/*
 * Declares one suspending call, with no parameters, that returns the kilometre reading response.
 */
package io.garlafen.mobileapp.interactor.repository.kmValue

import io.garlafen.mobileapp.domain.model.KMReadingResponse

interface FetchKilometerRepository {
    suspend fun fetchKilometerReading(): KMReadingResponse
}
