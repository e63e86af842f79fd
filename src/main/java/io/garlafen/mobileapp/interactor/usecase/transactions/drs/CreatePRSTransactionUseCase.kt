/*
 * Declares a suspending use case that creates a PRS transaction from a task wrapped in Input.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.drs

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface CreatePRSTransactionUseCase : SuspendingInputUseCase<CreatePRSTransactionUseCase.Input> {
    data class Input(val taskModel: TaskModel)
}
