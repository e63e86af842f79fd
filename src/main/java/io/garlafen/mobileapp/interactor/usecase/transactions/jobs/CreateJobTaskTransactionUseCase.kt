/*
 * Declares a suspending use case that creates a job task transaction from upload request data.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.jobs

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface CreateJobTaskTransactionUseCase : SuspendingInputUseCase<CreateJobTaskTransactionUseCase.Input> {
    /**
     * Despite its name, this field holds TaskUploadRequestData, not a TaskRequestModel.
     */
    data class Input(val taskRequestModel: TaskUploadRequestData)
}
