/*
 * Builds today's finance overview list. It formats the current time as a year-month-day string,
 * asks the repository for that day's screen data, and turns any thrown exception into a failed
 * result. An analytics event records the query date and the success flag before the outcome is
 * shaped. A success that carries no overview entries becomes a snackbar failure. A failure without
 * error data gets a generic snackbar error, so callers receive either a non-empty list or an
 * error.
 */
package com.garlafen.finance.domain.usecase

import com.garlafen.finance.interactors.repository.FinanceModuleRepository
import com.garlafen.finance.interactors.usecase.financescreen.FetchFinanceScreenDataUseCase
import com.garlafen.finance.models.network.FinanceData
import com.garlafen.finance.models.network.FinanceResponse
import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse

class FetchFinanceScreenDataUseCaseImpl(private val repo: FinanceModuleRepository) :
    FetchFinanceScreenDataUseCase {

    override suspend fun invoke(input: Any?): UseCaseResult<List<FinanceData>?> {
        val createdAt = DateTime.currentTimeMillis()
        val date = DateTime.formatWithLocaleUS(createdAt, "yyyy-MM-dd")
        val result = try {
            val result = repo.getFinanceScreenData(date).also {
                println("result got $it")
            }
            UseCaseResult.success(result)
        } catch (e: Exception) {
            e.extractError()
        }

        // This event is logged on every path, whether the call succeeded or failed, before the
        // result is reshaped.
        FirebaseEventHandler.logFunctionEvent(
            "FetchFinanceScreenDataUseCaseImpl", mapOf(
                "query" to date,
                "result" to result.isSuccess
            )
        )
        return if (result.isSuccess) {
            val overViewData = (result.getOrNull() as BaseResponse<FinanceResponse>?)?.data?.overview

            // A null response, null data, null overview or empty list all lead to the snackbar
            // failure below.
            if (overViewData.isNullOrEmpty().not())
                UseCaseResult.success(overViewData)
            else
                UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        DisplayType.SnackBar("Data appears to be absent for this screen")
                    )
                )
        } else {
            result.errorData?.run { UseCaseResult.failure((this)) }
                ?: UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        DisplayType.SnackBar("Some Error Occurred")
                    )
                )
        }

    }
}
