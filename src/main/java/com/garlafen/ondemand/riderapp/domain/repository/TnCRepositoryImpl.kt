/*
 * Submits a terms-and-conditions acceptance through NetworkClient.acceptTnC and returns the
 * StatusResponse unchanged. AcceptTnCUseCaseImpl builds the request and handles any exception
 * thrown here.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.StatusResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.TnCRepository
import com.garlafen.ondemand.riderapp.models.AcceptTnCRequest

class TnCRepositoryImpl(
    private val client: NetworkClient
) : TnCRepository {
    override suspend fun acceptTnc(acceptTnCRequest: AcceptTnCRequest): StatusResponse {
        return client.acceptTnC(acceptTnCRequest)
    }
}
