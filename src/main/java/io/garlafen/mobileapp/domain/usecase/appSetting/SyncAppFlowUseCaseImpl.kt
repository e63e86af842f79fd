/*
 * Synchronises app flow definitions. It collects the config hashes held by the task repository,
 * asks the settings repository for matching flow configs, and saves the outcome through the store
 * use case. Fetched configs are stored together with the configs from the flow config provider.
 * When the fetch fails, only the provider's configs are stored. Whenever the method returns, it
 * reports success.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppFlowUseCase

class SyncAppFlowUseCaseImpl(
    private val fetchAppSettingsRepository: FetchAppSettingsRepository,
    private val storeAppFlowUseCase: StoreAppFlowUseCase,
    private val taskRepository: TaskRepository,
    private val appFlowConfig: GetAppFlowConfig
) : SyncAppFlowUseCase {
    override suspend fun invoke(): UseCaseResult<Boolean> {
        val result: UseCaseResult<Any?> = try {
            val configHashes = taskRepository.getAllConfigHashes()
            // Null hashes are dropped before the request. An exception from either call is logged
            // and then converted by extractError into the result value.
            val appFlowConfig = fetchAppSettingsRepository.fetchAppFlowConfig(configHashes.filterNotNull()) as BaseResponse<List<AppFlowData>>
            UseCaseResult.success(appFlowConfig)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }

        // A failed fetch does not end the method. The error is dropped, and the provider's configs
        // are stored in place of server data.
        if (result.isSuccess == false) {
            // fall back to the mock flow configs only
            val appFlowConfig = appFlowConfig.invoke()
            storeAppFlowUseCase(appFlowConfig)
        } else {
            //set the mock flow configs also
            val appFlowConfigResponse = result.getOrNull() as BaseResponse<*>?
            if (appFlowConfigResponse != null) {
                // If the response or its data is null, nothing is stored at all: neither fetched
                // nor provider configs.
                appFlowConfigResponse.data?.let { data ->

                    val fetchedAppFlowConfigs = data as List<AppFlowData>

                    val mockFlowConfigs = appFlowConfig.invoke()
                    // The fetched configs come first, followed by the provider's configs. For
                    // example, 3 fetched and 2 provided configs give a 5-entry list in that order.
                    val newAppFlowConfigs = fetchedAppFlowConfigs + mockFlowConfigs

                    storeAppFlowUseCase(newAppFlowConfigs)
                }
            }

        }
        // Success is returned even after a failed fetch, so the result does not show whether
        // server configs were stored.
        return UseCaseResult.success(true)
    }
}
