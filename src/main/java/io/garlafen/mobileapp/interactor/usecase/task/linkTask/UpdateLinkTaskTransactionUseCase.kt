package io.garlafen.mobileapp.interactor.usecase.task.linkTask

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

/**
 * Use case update link task transaction
 */
interface UpdateLinkTaskTransactionUseCase : SuspendingInputUseCase<UpdateLinkTaskTransactionUseCase.Input> {
/**
 * Identified by taskId alone, unlike creation, which takes a full TaskModel.
 */
data class Input(val taskId:String)
}
