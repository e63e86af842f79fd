/*
 * Declares one suspending fetch of app configuration for a worker id, with the data wrapped in
 * BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppConfigurationData

interface FetchAppSettingsRepository {
    suspend fun fetchAppSettings(workerId: String): BaseResponse<AppConfigurationData>
}
