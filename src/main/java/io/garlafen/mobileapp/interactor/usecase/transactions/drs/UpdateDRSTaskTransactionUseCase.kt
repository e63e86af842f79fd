/*
 * Declares a deprecated suspending use case whose Input pairs a task with a status string.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.drs

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

@Deprecated("Not in use, remove")
interface UpdateDRSTaskTransactionUseCase :
    SuspendingInputUseCase<UpdateDRSTaskTransactionUseCase.Input> {
    /**
     * The interface places no constraint on which status strings are accepted.
     */
    data class Input(val taskModel: TaskModel, val status: String)
}
