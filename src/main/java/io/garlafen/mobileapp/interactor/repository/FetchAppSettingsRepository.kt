/*
 * Declares suspending fetches of worker app settings, app flow configurations and QC questions.
 * Each result is wrapped in BaseResponse.
 */
package io.garlafen.mobileapp.interactor.repository

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData

interface FetchAppSettingsRepository {

    /**
     * isUnifiedFlow goes along with the worker id, so one worker can get different settings
     * depending on the flag.
     */
    suspend fun fetchAppSettings(
        workerId: String,
        isUnifiedFlow: Boolean
    ): BaseResponse<AppConfigurationData>

    /**
     * Looks up flows by a list of config hashes, while fetchQCQuestions looks them up by reference
     * ids. Both return the same AppFlowData list type.
     */
    suspend fun fetchAppFlowConfig(configHashes: List<String>): BaseResponse<List<AppFlowData>>

    suspend fun fetchQCQuestions(referenceIds: List<String>): BaseResponse<List<AppFlowData>>
}
