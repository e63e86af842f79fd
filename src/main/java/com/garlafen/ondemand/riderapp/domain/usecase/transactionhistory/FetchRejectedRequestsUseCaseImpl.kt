/*
 * Fetches the rejected requests for a date range and a set of selected hubs through the history
 * repository, and returns them as a UseCaseResult. invoke hands straight to getData, which builds
 * the request body, calls the repository inside a try, and turns any thrown Exception into a
 * failure through extractError. On success only the response's data list is passed on, and on
 * failure the error data is carried over.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionHistoryRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRejectedRequestsUseCase

class FetchRejectedRequestsUseCaseImpl(
   private val repo: HistoryRepository) : FetchRejectedRequestsUseCase {
    override suspend fun invoke(
        input: FetchRejectedRequestsUseCase.Input
    ): UseCaseResult<List<TransactionRecord>> {
       return getData(input)
    }

    private suspend fun getData(
        input: FetchRejectedRequestsUseCase.Input
    ): UseCaseResult<List<TransactionRecord>> {
        // Arguments are passed by position, so the order fromDate, toDate, selectedHubList must
        // stay in step with the body's constructor.
        val transactionRequestModel  = TransactionHistoryRequestBody(input.fromDate,input.toDate,input.selectedHubList)
        val result: UseCaseResult<BaseResponse<List<TransactionRecord>>> = try
        {
            val result = repo.fetchRejectedRequests(transactionRequestModel)
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            e.extractError()
        }
        return if (result.isSuccess)
            UseCaseResult.success(result.getOrNull()!!.data!!)
        else
            UseCaseResult.failure(result.errorData!!)
    }
}
