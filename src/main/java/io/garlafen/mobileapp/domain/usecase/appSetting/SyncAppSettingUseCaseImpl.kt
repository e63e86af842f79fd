/*
 * Downloads the worker's app settings, saves them, and then asks the new-step use case whether a
 * step has been added. The worker id and the header value from the unified-flow use case feed the
 * repository call, and a successful response's data goes to the save use case. A failed fetch that
 * carries error data returns that error. A detected new step returns an app-update failure.
 * Success therefore means no error data was reported and no new step was found.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.flow.CheckIfNewStepAddedUseCase
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppSettingUseCase
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class SyncAppSettingUseCaseImpl(
    private val fetchAppSettingsRepository: FetchAppSettingsRepository,
    private val fetchWorkerIdUseCase: FetchWorkerIdUseCase,
    private val unifiedFlowUseCase: FetchUnifiedFlowUseCase,
    private val saveAppConfigUseCase: SaveAppConfigUseCase,
    private val storeAppFlowUseCase: StoreAppFlowUseCase,
    private val taskRepository: TaskRepository,
    private val checkIfNewStepAddedUseCase: CheckIfNewStepAddedUseCase,
    private val appFlowConfig: GetAppFlowConfig
) : SyncAppSettingUseCase {


    override suspend fun invoke(): UseCaseResult<Boolean> {

        // Both values are read before the request and passed straight to fetchAppSettings.
        val workerId = fetchWorkerIdUseCase()
        val headers = unifiedFlowUseCase()

        // An exception from the request is logged, its stack trace is printed, and extractError
        // turns it into a failure result, so the fetch itself does not throw out of this method.
        val result: UseCaseResult<Any?> = try {
            val appSettingsResponse = fetchAppSettingsRepository.fetchAppSettings(workerId, headers) as BaseResponse<AppConfigurationData>
            UseCaseResult.success(appSettingsResponse)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }

        if (result.isSuccess == false) {
            // If a failure carries no error data, the let block is skipped and execution falls
            // through to the new-step check as though the fetch had succeeded.
            result.errorData?.let { return UseCaseResult.failure<Boolean>(it) }
        } else {
            // A null response saves nothing. A non-null response with null data makes the !! below
            // throw a NullPointerException, which is outside the try block.
            val versionResponse = result.getOrNull() as BaseResponse<*>?
            if (versionResponse != null) {

                //save the entire data
                saveAppConfigUseCase(versionResponse.data!! as AppConfigurationData)
            }

        }

        //check if new steps added
        val newStepAdded = checkIfNewStepAddedUseCase()
        // This check runs after a save and after a failure without error data. Its app-update
        // failure takes precedence over the success result.
        if (newStepAdded) {
            return UseCaseResult.failure(
                ErrorData.AppUpdate(
                    true,
                    "New step added in the app. Please update the app to continue."
                )
            )
        }

        // Reached only when no error data was returned and the new-step check reported false.
        return UseCaseResult.success(true)
    }
}
