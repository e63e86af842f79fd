/*
 * Refreshes the app settings in three steps: it gets the worker id, asks whether the unified-flow
 * endpoint is enabled, and then fetches the settings from the repository with both values. Only a
 * response whose success is true and whose data is non-null reaches saveAppConfigUseCase. A null
 * response, a false or null success flag, or null data saves nothing.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.FetchAppSettingsUseCase
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class FetchAppSettingsUseCaseImpl(
    private val fetchWorkerIdUseCase: FetchWorkerIdUseCase,
    private val unifiedFlowUseCase: FetchUnifiedFlowUseCase,
    private val fetchAppSettingRepository: FetchAppSettingsRepository,
    private val saveAppConfigUseCase: SaveAppConfigUseCase
) : FetchAppSettingsUseCase {
    override suspend fun invoke() {
        val workerId = fetchWorkerIdUseCase.invoke()
        val isUnifiedFlowEndPointEnable = unifiedFlowUseCase.invoke()
        val response = fetchAppSettingRepository.fetchAppSettings(workerId, isUnifiedFlowEndPointEnable)
        if (response?.success == true) {
            response.data?.let {
                saveAppConfigUseCase.invoke(it)
            }
        }
    }

}
