/*
 * Declares a suspending use case contract whose input wraps one TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface InsertTaskAndCreateTransactionUseCase : SuspendingInputUseCase<InsertTaskAndCreateTransactionUseCase.Input> {
    /**
     * Wrapping the task in Input keeps the input to one class.
     */
    data class Input(val task: TaskModel)
}
