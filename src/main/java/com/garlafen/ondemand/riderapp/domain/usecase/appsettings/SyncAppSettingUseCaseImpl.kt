/*
 * Fetches the app settings for the current worker from the repository and, on success, passes the
 * returned configuration to the save use case. The worker id is looked up first and sent with the
 * fetch. Any exception from the fetch becomes a failure result through extractError. Only a
 * successful result leads to saving and to a result of true.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppConfigurationData
import com.garlafen.ondemand.riderapp.interactor.repository.FetchAppSettingsRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SyncAppSettingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase

internal class SyncAppSettingUseCaseImpl(
    private val fetchAppSettingsRepository: FetchAppSettingsRepository,
    private val fetchWorkerIdUseCase: FetchWorkerIdUseCase,
    private val saveAppConfigUseCase: SaveAppConfigUseCase
) : SyncAppSettingUseCase {
    override suspend fun invoke(): UseCaseResult<Boolean> {
        val workerId = fetchWorkerIdUseCase()
        val result: UseCaseResult<BaseResponse<AppConfigurationData>> = try {
            // The cast shares the try block with the fetch, so an exception from either step is
            // reported through extractError.
            val response = fetchAppSettingsRepository.fetchAppSettings(workerId) as BaseResponse<AppConfigurationData>
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            extractError(e)
        }
        // Failure results are expected to carry errorData. Returning here skips the save step
        // entirely.
        if (!result.isSuccess) return UseCaseResult.failure(result.errorData!!)
        result.getOrNull()?.let { saveAppConfigUseCase(it.data!!) }
        return UseCaseResult.success(true)
    }
}
