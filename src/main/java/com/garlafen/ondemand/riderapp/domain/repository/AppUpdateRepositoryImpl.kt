/*
 * Implements AppUpdateRepository by handing the call straight to the injected NetworkClient.
 * Nothing is cached or mapped here.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppUpdate
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.AppUpdateRepository

class AppUpdateRepositoryImpl(
    val networkClient: NetworkClient,
) : AppUpdateRepository {

    /**
     * The worker id is forwarded unchanged, and the wrapped AppUpdate response is returned exactly
     * as the client gives it.
     */
    override suspend fun checkForUpdate(workerId: String): BaseResponse<AppUpdate> {
        return networkClient.checkForUpdate(workerId)
    }
}
