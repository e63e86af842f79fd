/*
 * Asks NetworkClient whether the given worker needs an app update and passes its BaseResponse of
 * ErrorData.AppUpdate back unchanged, with no local state or caching.
 */
package io.garlafen.mobileapp.domain.repository.appupdate

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.ErrorData

import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.appupdate.AppUpdateRepository

class AppUpdateRepositoryImpl(val networkClient: NetworkClient) : AppUpdateRepository {
    override suspend fun checkForUpdate(workerId: String): BaseResponse<ErrorData.AppUpdate> {
        return networkClient.checkForUpdate(workerId)
    }
}
