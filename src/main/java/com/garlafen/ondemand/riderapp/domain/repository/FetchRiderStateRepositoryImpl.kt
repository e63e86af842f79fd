/*
 * Reads the current rider state through NetworkClient. Unlike check-in, no worker id is passed in.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.FetchRiderStateRepository

class FetchRiderStateRepositoryImpl(
    private val networkClient: NetworkClient,
) : FetchRiderStateRepository {

    override suspend fun getRiderState(): RiderStateResponse {
        // This returns the bare RiderStateResponse, the same type that check-in returns.
        return networkClient.fetchRiderState()
    }
}
