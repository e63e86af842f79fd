/*
 * Thin repository for kilometer values. updateToServer sends the request body through the network
 * client and returns its response unchanged. removeKmValueById deletes the local kilometer
 * transaction with the given id.
 */
package io.garlafen.mobileapp.domain.repository.kilometer

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.model.AddKilometerResponse
import io.garlafen.mobileapp.domain.model.KmRequestBody
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.kmValue.KmValueRepository

class KmValueRepositoryImpl(
    private val localStorage: Database,
    private val networkClient: NetworkClient,
) : KmValueRepository {

    override suspend fun updateToServer(requestBody: KmRequestBody): AddKilometerResponse {
        return networkClient.addKilometerReading(requestBody)
    }

    override suspend fun removeKmValueById(id: String) {
        return localStorage.kilometersTransactionDao.deleteKMReadingTransaction(id)
    }
}
