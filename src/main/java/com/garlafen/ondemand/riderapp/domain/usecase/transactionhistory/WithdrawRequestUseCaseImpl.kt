/*
 * Sends a withdraw request for one request id through the history repository and reports the
 * outcome as a UseCaseResult of Boolean. invoke hands to raiseRequest, which wraps the id in a
 * WithdrawRequestModel, calls the repository inside a try, and maps any thrown Exception to a
 * failure through extractError.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.WithdrawRequestModel
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.WithdrawRequestUseCase

class WithdrawRequestUseCaseImpl(
   val repo: HistoryRepository) : WithdrawRequestUseCase {
    override suspend fun invoke(
        input: WithdrawRequestUseCase.Input
    ): UseCaseResult<Boolean> {
        return raiseRequest(input)
    }

    private suspend fun raiseRequest(
        input: WithdrawRequestUseCase.Input
    ): UseCaseResult<Boolean> {
        val result: UseCaseResult<BaseResponse<Boolean?>> = try
        {
            val result = repo.postWithdrawRequest(WithdrawRequestModel(input.requestId))
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            e.extractError()
        }
        // The response body is not inspected: any call that does not throw yields success(true),
        // so the result is either success(true) or a failure, never success(false).
        return if (result.isSuccess)
            UseCaseResult.success(true)
        else
            UseCaseResult.failure(result.errorData!!)
    }
}
