/*
 * Fetches app configuration from the repository for the current worker and flow type, and saves it
 * through the save-configuration use case when the fetch succeeds. The worker id and unified-flow
 * flag are read first because the repository call needs both. Exceptions from the fetch are logged
 * and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppSettingV1UseCase
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class SyncAppSettingV1UseCaseImpl(
    private val fetchAppSettingsRepository: FetchAppSettingsRepository,
    private val fetchWorkerIdUseCase: FetchWorkerIdUseCase,
    private val unifiedFlowUseCase: FetchUnifiedFlowUseCase,
    private val saveAppConfigUseCase: SaveAppConfigUseCase
) : SyncAppSettingV1UseCase {
    override suspend fun invoke(): UseCaseResult<Boolean> {
        val workerId = fetchWorkerIdUseCase.invoke()
        val isUnifiedFlow = unifiedFlowUseCase.invoke()
        // Wrapping the call keeps exceptions inside the result type, so the checks below handle
        // both outcomes.
        val result: UseCaseResult<BaseResponse<AppConfigurationData>> = try {
            val response: BaseResponse<AppConfigurationData> =
                fetchAppSettingsRepository.fetchAppSettings(
                    workerId,
                    isUnifiedFlow
                )
            UseCaseResult.success(response)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
        // A failure is returned only when it carries error data; otherwise control continues to
        // the success return.
        if (!result.isSuccess) {
            result.errorData?.let {
                return UseCaseResult.failure(it)
            }
        } else {
            result.getOrNull()?.let {
                // Only the response payload is saved, not the wrapper.
                saveAppConfigUseCase.invoke(it.data!!)
            }
        }
        return UseCaseResult.success(true)
    }
}
