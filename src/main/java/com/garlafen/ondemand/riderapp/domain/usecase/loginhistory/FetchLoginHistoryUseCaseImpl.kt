/*
 * Fetches the login history for a single day. It formats the given epoch milliseconds as a
 * yyyy-MM-dd string, asks the repository for that day, and turns the response into a
 * UseCaseResult. Exceptions become failures through extractError. A successful response with no
 * usable entries is also turned into a failure, shown as a snackbar.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.loginhistory

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.data.loginhistory.LoginHistoryItem
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.loginhistory.FetchLoginHistoryUseCase

class FetchLoginHistoryUseCaseImpl(private val repo: HistoryRepository) :
    FetchLoginHistoryUseCase {

    override suspend fun invoke(input: Long): UseCaseResult<out List<LoginHistoryItem>> {
        return getOrderHistoryData(input)
    }

    private suspend fun getOrderHistoryData(mills: Long): UseCaseResult<out List<LoginHistoryItem>> {
        // Only the calendar day is sent to the repository; the time of day in the millisecond
        // value is dropped.
        val formattedDate = DateTime.format(mills, "yyyy-MM-dd")
        val response = try {
            val response = repo.getLoginHistory(formattedDate)
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            // extractError maps the exception to a failed UseCaseResult that carries errorData,
            // which the else branch below passes on.
            extractError(e)
        }
        return if (response.isSuccess) {
            // Null entries are removed first. So a response whose list is [null, null] becomes
            // empty and takes the "No Data Available" branch.
            val result = response.getOrNull()?.data?.filterNotNull()
            if (result.isNullOrEmpty().not()) {
                UseCaseResult.success(result!!)
            } else {
                UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        displayType = DisplayType.SnackBar(
                            "No Data Available",
                        )
                    )
                )
            }
        } else UseCaseResult.failure(response.errorData!!)
    }
}
