/*
 * Defines a suspending use case contract that takes tasks with batch metadata and returns a
 * UseCaseResult holding a nullable Output of response items.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripResponseItem

interface SubmitTaskUseCase :
    SuspendingUseCase<SubmitTaskUseCase.Input, UseCaseResult<SubmitTaskUseCase.Output?>> {
    /**
     * Callers must supply only taskList and workerId; the batch fields default to null and isLast
     * defaults to false.
     */
    data class Input(
        val taskList: List<BatchSyncTask>,
        val batchId: String? = null,
        val totalBulkTasksCount: Int? = null,
        val totalCnCount: Int? = null,
        val bulkTransactionId: String? = null,
        val workerId: String,
        val isLast: Boolean = false
    )

    data class Output(val responseList: List<CreateTripResponseItem>)

}
