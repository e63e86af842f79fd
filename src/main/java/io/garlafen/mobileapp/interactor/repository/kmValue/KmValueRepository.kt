/*
 * Declares suspending calls that send a kilometre request body and get back a response, and that
 * remove a stored value by its id.
 */
package io.garlafen.mobileapp.interactor.repository.kmValue

import io.garlafen.mobileapp.domain.model.AddKilometerResponse
import io.garlafen.mobileapp.domain.model.KmRequestBody

interface KmValueRepository {

    suspend fun updateToServer(requestBody: KmRequestBody): AddKilometerResponse

    suspend fun removeKmValueById(id: String)
}
