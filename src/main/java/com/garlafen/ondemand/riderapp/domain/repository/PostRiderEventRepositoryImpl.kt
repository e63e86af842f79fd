/*
 * Posts rider state events to the server: the RiderStateRequest goes to
 * NetworkClient.postRiderEvents unchanged, and the resulting RiderStateResponse, or any exception
 * the client throws, reaches the caller directly.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderStateRequest
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.PostRiderEventRepository

class PostRiderEventRepositoryImpl(private val networkClient: NetworkClient) : PostRiderEventRepository{

    override suspend fun postRiderStateEvents(request: RiderStateRequest): RiderStateResponse {
        return  networkClient.postRiderEvents(request)
    }
}
