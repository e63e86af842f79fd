/*
 * Loads the tasks named by the input ids and passes them to the pickup detail-screen use case,
 * with a pickup state chosen from the CN list flow result. Success becomes PROCEED_TO_PICKUP,
 * Failure becomes PICKUP_FAILED, and any other flow does nothing.
 */
package io.garlafen.mobileapp.domain.usecase.transaction

import io.garlafen.appflow.interactor.steps.CreateCNListTransactionUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

class CreateCNListTransactionUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val onClickOnPickupDetailScreenUseCase: OnClickOnPickupDetailScreenUseCase
) : CreateCNListTransactionUseCase {

    override suspend fun invoke(input: CreateCNListTransactionUseCase.Input) {
        // A null repository result becomes an empty list, so on Success or Failure the pickup use
        // case is still called, with no tasks, rather than skipped.
        val taskList = taskRepository.getTaskByIds(taskIdentifier = input.taskIds) ?: emptyList()
        when (input.inputType) {
            CnListUseCase.Flow.Success -> {
                onClickOnPickupDetailScreenUseCase(
                    OnClickOnPickupDetailScreenUseCase.Input(
                        taskModel = taskList,
                        state = OnClickOnPickupDetailScreenUseCase.PickupState.PROCEED_TO_PICKUP
                    )
                )
            }
            CnListUseCase.Flow.Failure -> {
                onClickOnPickupDetailScreenUseCase(
                    OnClickOnPickupDetailScreenUseCase.Input(
                        taskModel = taskList,
                        state = OnClickOnPickupDetailScreenUseCase.PickupState.PICKUP_FAILED
                    )
                )
            }
            else -> Unit
        }
    }


}
