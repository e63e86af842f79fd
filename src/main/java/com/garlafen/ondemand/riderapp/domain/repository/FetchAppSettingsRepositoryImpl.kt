/*
 * Fetches app configuration for a worker by delegating to NetworkClient. Nothing is cached here,
 * so every call reaches the client.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppConfigurationData
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.FetchAppSettingsRepository

class FetchAppSettingsRepositoryImpl(
    private val networkClient: NetworkClient,
) : FetchAppSettingsRepository {

    override suspend fun fetchAppSettings(workerId: String): BaseResponse<AppConfigurationData> {
        // The client method is named fetchAppSetting, in the singular, and receives the worker id
        // exactly as given.
        return networkClient.fetchAppSetting(workerId)
    }
}
