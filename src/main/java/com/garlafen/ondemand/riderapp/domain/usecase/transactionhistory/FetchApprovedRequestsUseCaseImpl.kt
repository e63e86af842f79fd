/*
 * Builds a history request from the input's date range and selected hubs and asks the repository
 * for approved transaction records. It then unwraps the response data into a UseCaseResult.
 * Exceptions from the repository call become failure results via extractError. The class mirrors
 * FetchRaisedRequestsUseCaseImpl apart from the repository method it calls.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionHistoryRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchApprovedRequestsUseCase

class FetchApprovedRequestsUseCaseImpl(private val repo: HistoryRepository) :
    FetchApprovedRequestsUseCase {

    override suspend operator fun invoke(input: FetchApprovedRequestsUseCase.Input) =
        getData(input)

    private suspend fun getData(input: FetchApprovedRequestsUseCase.Input): UseCaseResult<List<TransactionRecord>> {

        // Argument order is from date, to date, then hub list, matching the
        // TransactionHistoryRequestBody constructor.
        val requestBody =
            TransactionHistoryRequestBody(input.fromDate, input.toDate, input.selectedHubList)

        // Catching here means network or parsing exceptions reach the caller as a failure carrying
        // ErrorData instead of propagating.
        val result: UseCaseResult<BaseResponse<List<TransactionRecord>>> = try {
            val response = repo.fetchApprovedRequests(requestBody)
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            extractError(e)
        }

        return if (result.isSuccess) {
            // Requires a successful response to carry a non-null body with non-null data; only the
            // list itself is passed on.
            UseCaseResult.success(result.getOrNull()!!.data!!)
        } else
            UseCaseResult.failure(result.errorData!!)
    }
}
