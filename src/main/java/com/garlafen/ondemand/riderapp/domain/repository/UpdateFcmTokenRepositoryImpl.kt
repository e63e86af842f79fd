/*
 * Sends a new FCM token to the server via NetworkClient.fcmTokenUpdate and returns its
 * BaseResponse<Boolean> as received. The token string is passed through without any checks.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.UpdateFcmTokenRepository

class UpdateFcmTokenRepositoryImpl(private val client: NetworkClient) : UpdateFcmTokenRepository {

    override suspend fun updateFcmToken(token: String): BaseResponse<Boolean> {

        return client.fcmTokenUpdate(token)
    }
}
