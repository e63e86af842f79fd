/*
 * Logs the current user out by delegating to NetworkClient.logoutUser and passing its
 * BaseResponse<Boolean> back untouched; nothing is cleared locally here.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.LogoutRepository

class LogoutRepositoryImpl(
    private val client: NetworkClient) : LogoutRepository {

    override suspend fun logoutUser(): BaseResponse<Boolean> {
        return client.logoutUser()
    }
}
