/*
 * Fetches upcoming orders for the rider's hub. A hub code from FetchHubDetailUseCase is required;
 * without it, a snackbar failure is returned before the repository is called. The repository's
 * data is wrapped as success. Any exception, including the one raised when data is null, is
 * converted into a failure by extractError.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.order.UpcomingOrdersModel
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUpcomingOrdersRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchUpcomingOrdersUseCase

class FetchUpcomingOrdersUseCaseImpl(
    private val fetchHubDetailUseCase: FetchHubDetailUseCase,
    private val repo: FetchUpcomingOrdersRepository
) : FetchUpcomingOrdersUseCase {

    override suspend operator fun invoke(): UseCaseResult<UpcomingOrdersModel> {
        val hubCode = fetchHubDetailUseCase().code ?: return UseCaseResult.failure(
            ErrorData.GeneralError(
                false,
                displayType = DisplayType.SnackBar("Hub code not found.")
            )
        )
        val result: UseCaseResult<UpcomingOrdersModel> = try {
            val data = repo.fetchUpcomingOrders(hubCode).data
            println("result got $data")
            // A null data field throws here, so it ends up in the catch below rather than
            // producing a success.
            UseCaseResult.success(data!!)
        } catch (e: Exception) {
            e.extractError()
        }
        // A success is returned unchanged, while a failure is rebuilt from its errorData.
        if (result.isSuccess) return result
        return UseCaseResult.failure(result.errorData!!)
    }
}
