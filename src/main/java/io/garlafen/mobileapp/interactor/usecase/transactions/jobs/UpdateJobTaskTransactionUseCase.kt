/*
 * Declares a suspending use case that updates job task transactions for a list of task ids.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.jobs

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.domain.model.TaskRequestModel

interface UpdateJobTaskTransactionUseCase : SuspendingInputUseCase<UpdateJobTaskTransactionUseCase.Input> {
    /**
     * Only taskIds must be given, so callers can omit any of the other fields, which then stay
     * null.
     */
    data class Input(
        val taskRequestModel: TaskRequestModel? = null,
        val taskIds: List<String>,
        val status: String? = null,
        val flowType: JobFlowType? = null,
    )

    /**
     * Marks an update as a success or failure flow, and a null flowType gives neither.
     */
    enum class JobFlowType {
        SUCCESS,
        FAILURE,
    }
}
