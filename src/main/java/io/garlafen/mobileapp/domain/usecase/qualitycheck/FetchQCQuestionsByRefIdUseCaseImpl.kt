/*
 * Fetches quality-check questions for a list of reference ids through the app settings repository.
 * Any exception is logged and turned into a failed result, so the caller gets back either the
 * response data or null.
 */
package io.garlafen.mobileapp.domain.usecase.qualitycheck

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.qualitycheck.FetchQCQuestionsByRefIdUseCase

class FetchQCQuestionsByRefIdUseCaseImpl(
    private val fetchAppSettingsRepository: FetchAppSettingsRepository
) : FetchQCQuestionsByRefIdUseCase {

    override suspend fun invoke(input: List<String>): List<AppFlowData>? {
        val result: UseCaseResult<BaseResponse<List<AppFlowData>>> = try {
            UseCaseResult.success(
                fetchAppSettingsRepository.fetchQCQuestions(input) as BaseResponse<List<AppFlowData>>
            )
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            // extractError turns the exception into a failed UseCaseResult, so getOrNull below
            // yields null.
            extractError(e)
        }
        // Null means either a failed call or a response whose data is null.
        return result.getOrNull()?.data
    }
}
