/*
 * Declares an input-only suspending use case that creates a link task transaction from a single
 * TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task.linkTask

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Use case create link task transaction
 */
interface CreateLinkTaskTransactionUseCase : SuspendingInputUseCase<CreateLinkTaskTransactionUseCase.Input>{
   data class Input(val taskModel: TaskModel)
}
