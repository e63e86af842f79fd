/*
 * Forwards app-settings, app-flow-config and QC-question requests to NetworkClient and keeps no
 * state of its own. List arguments are wrapped in request body objects, and each BaseResponse
 * comes back unchanged.
 */
package io.garlafen.mobileapp.domain.repository.appSetting

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppFlowConfigBody
import io.garlafen.mobileapp.domain.model.appconfiguration.QCQuestionsBody
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository

/**
 *  implementation of the repository interface to delegate the network request to the [NetworkClient]
 *
 */
class FetchAppSettingsRepositoryImpl(private val networkClient: NetworkClient) : FetchAppSettingsRepository {
    override suspend fun fetchAppSettings(workerId: String, isUnifiedFlow: Boolean): BaseResponse<AppConfigurationData>
        = networkClient.fetchAppSetting(workerId,isUnifiedFlow)

    override suspend fun fetchAppFlowConfig(configHashes: List<String>): BaseResponse<List<AppFlowData>> {
        // toList() gives the body a snapshot of configHashes, so later changes to the caller's
        // list do not alter the request.
        return networkClient.fetchAppFlowConfig(AppFlowConfigBody(configHashList = configHashes.toList()))
    }

    override suspend fun fetchQCQuestions(referenceIds: List<String>): BaseResponse<List<AppFlowData>> {
        // The reference ids travel in the same configHashList field used for flow configs; only
        // the body type differs.
        return networkClient.fetchQCQuestions(QCQuestionsBody(configHashList = referenceIds.toList()))
    }

}
