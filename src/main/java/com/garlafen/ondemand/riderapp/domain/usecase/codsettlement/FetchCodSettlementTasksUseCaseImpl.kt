/*
 * Fetches the COD settlement tasks for a date range and a set of hubs from CODSettlementRepository
 * and unwraps them into a UseCaseResult. invoke delegates to getCodTasks, which builds the
 * request, turns any Exception from the repository call into a failure through extractError, and
 * otherwise returns the data inside the BaseResponse.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementListRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.SettlementData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchCodSettlementTasksUseCase

class FetchCodSettlementTasksUseCaseImpl constructor(
    private val repo: CODSettlementRepository
) : FetchCodSettlementTasksUseCase {
    override suspend fun invoke(input: FetchCodSettlementTasksUseCase.Input): UseCaseResult<SettlementData> {
        return getCodTasks(input)
    }

    private suspend fun getCodTasks(input: FetchCodSettlementTasksUseCase.Input): UseCaseResult<SettlementData> {
        // fromDate, toDate and selectedHubList are copied as given; nothing here checks that the
        // range is ordered or the hub list non-empty.
        val request = CashSettlementListRequest(
            fromDate = input.fromDate, toDate = input.toDate, selectedHubList = input.selectedHubList
        )
        val result = try {
            val result: BaseResponse<SettlementData> = repo.fetchCodTasks(request)
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            extractError(e)
        }
        // A successful result must carry non-null data, because both the wrapped response and its
        // data field are unwrapped with !!.
        if (result.isSuccess) {
            return UseCaseResult.success(result.getOrNull()!!.data!!)
        } else {
            return UseCaseResult.failure(result.errorData!!)
        }

    }
}
