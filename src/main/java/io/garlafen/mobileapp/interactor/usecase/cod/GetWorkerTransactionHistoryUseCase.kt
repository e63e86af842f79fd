/*
 * Contract for a use case that maps a date range and page number to a UseCaseResult holding
 * WorkerTransactionHistoryModel.
 */
package io.garlafen.mobileapp.interactor.usecase.cod

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import kotlinx.serialization.Serializable

interface GetWorkerTransactionHistoryUseCase : SuspendingUseCase<GetWorkerTransactionHistoryUseCase.Input,
        UseCaseResult<WorkerTransactionHistoryModel>> {
    @Serializable
    data class Input(
        val startDate: Long,
        val endDate: Long,
        val page: Int
    )
}
