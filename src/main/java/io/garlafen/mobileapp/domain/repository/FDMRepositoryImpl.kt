/*
 * Implements FDMRepository by passing each call to NetworkClient and returning only the response's
 * data, which may be null. Nullable arguments are normalized before the request is sent, so
 * callers can pass null without the call throwing.
 */
package io.garlafen.mobileapp.domain.repository

import io.garlafen.mobileapp.domain.model.ChangeFDMFailureArray
import io.garlafen.mobileapp.domain.model.ChangeFDMStatusRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ManifestDetails
import io.garlafen.mobileapp.interactor.repository.FDMRepository

class FDMRepositoryImpl(
    private val networkClient: NetworkClient
): FDMRepository {

    override suspend fun fetchFDMDetails(
        workerId: String?
    ): ManifestDetails? {
        // A null workerId is sent as an empty string instead of failing.
        return networkClient.fetchFDMDetails(
            workerId = workerId ?: ""
        ).data
    }

    override suspend fun changeFDMStatus(
        acceptedConsignmentArray: List<String>?,
        manifestNumber: String?,
        rejectedConsignmentArray: List<String>?,
    ): ChangeFDMFailureArray? {
        // Null accepted or rejected lists become empty lists, but a null manifestNumber goes into
        // the request unchanged.
        val changeFDMStatusRequest = ChangeFDMStatusRequest(
            acceptedConsignmentArray.orEmpty(),
            manifestNumber,
            rejectedConsignmentArray.orEmpty(),
        )
        return networkClient.changeFDMStatus(
            changeFDMStatusRequest
        ).data
    }
}
