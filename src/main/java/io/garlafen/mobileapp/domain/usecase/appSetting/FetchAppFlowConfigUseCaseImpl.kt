/*
 * Fetches the app-flow configurations for the input's config hashes from the app settings
 * repository. Before the fetch, it stores the input rider id if the local store has none. The
 * repository call is wrapped in a UseCaseResult: a success holds the response, and any exception
 * is logged and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.flow.FetchAppFlowConfigUseCase
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository

class FetchAppFlowConfigUseCaseImpl(
    private val localStore: LocalStore,
    private val fetchAppSettingsRepository: FetchAppSettingsRepository,
):FetchAppFlowConfigUseCase {

    override suspend fun invoke(input: FetchAppFlowConfigUseCase.Input): List<AppFlowData> {
        // Fall back to the rider id from the input when none is stored
        if(localStore.getValue("RIDER_ID","").isEmpty()) {
            println("jordan: Rider Id is empty, setting it to : ${input.riderId}")
            // After this write, the splash check, which looks for a non-empty RIDER_ID, treats a
            // non-empty input id as a logged-in rider.
            localStore.putValue("RIDER_ID", input.riderId)
        }

        // Catching here means the caller always gets a list back, never the repository's
        // exception.
        val result: UseCaseResult<BaseResponse<List<AppFlowData>>> = try {
            val response = fetchAppSettingsRepository.fetchAppFlowConfig(input.configHashes) as BaseResponse<List<AppFlowData>>
            UseCaseResult.success(response)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
        // A failed call or a response without data gives no configs.
        return result.getOrNull()?.data.orEmpty()
    }

}
