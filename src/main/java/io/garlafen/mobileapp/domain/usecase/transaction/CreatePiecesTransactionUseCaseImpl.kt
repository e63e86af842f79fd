/*
 * Loads the tasks named by the input ids and routes a pieces-step result to one of three
 * detail-screen use cases, chosen by the first task's kind: job, then delivery, otherwise pickup.
 * Success, Next and Partial all map to that use case's positive state (JOB_SUCCESS, ON_DELIVERED
 * or PROCEED_TO_PICKUP), and Failure maps to its negative state. Other input types do nothing.
 * Only the first task decides the route, so the whole list goes to one use case even if later
 * tasks are of another kind.
 */
package io.garlafen.mobileapp.domain.usecase.transaction

import io.garlafen.appflow.interactor.steps.CreatePiecesTransactionUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnDeliveryDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase

class CreatePiecesTransactionUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val onClickOnDeliveryDetailScreenUseCase: OnClickOnDeliveryDetailScreenUseCase,
    private val onClickOnPickupDetailScreenUseCase: OnClickOnPickupDetailScreenUseCase,
    private val onClickOnJobDetailScreenUseCase: OnClickOnJobDetailScreenUseCase,

    ) : CreatePiecesTransactionUseCase {

    override suspend fun invoke(input: CreatePiecesTransactionUseCase.Input) {
        val taskList = taskRepository.getTaskByIds(taskIdentifier = input.taskIds) ?: emptyList()
        // An empty or null lookup returns here, so no detail-screen use case is called; the CN
        // list variant instead goes on with an empty list.
        if (taskList.isEmpty()) return
        // isJob is checked before isDelivery, so a first task that reports both goes down the job
        // path.
        if (taskList.firstOrNull()?.isJob() == true) {
            when (input.inputType) {
                // Next and Partial are treated the same as Success; for example, a Partial result
                // on a job still yields JOB_SUCCESS.
                PiecesUseCase.InputType.Success,
                PiecesUseCase.InputType.Next, PiecesUseCase.InputType.Partial -> {
                    onClickOnJobDetailScreenUseCase(
                        OnClickOnJobDetailScreenUseCase.Input(
                            taskModel = taskList,
                            state = OnClickOnJobDetailScreenUseCase.JobState.JOB_SUCCESS
                        )
                    )
                }

                PiecesUseCase.InputType.Failure -> {
                    onClickOnJobDetailScreenUseCase(
                        OnClickOnJobDetailScreenUseCase.Input(
                            taskModel = taskList,
                            state = OnClickOnJobDetailScreenUseCase.JobState.JOB_FAILURE
                        )
                    )
                }
                else -> {}
            }
        } else {
            // Delivery is checked only after the job check has failed; a delivery Failure maps to
            // ON_UNDELIVERED.
            if (taskList.firstOrNull()?.isDelivery() == true) {
                when (input.inputType) {
                    PiecesUseCase.InputType.Success,
                    PiecesUseCase.InputType.Next, PiecesUseCase.InputType.Partial -> {
                        onClickOnDeliveryDetailScreenUseCase(
                            OnClickOnDeliveryDetailScreenUseCase.Input(
                                taskModel = taskList,
                                state = OnClickOnDeliveryDetailScreenUseCase.DeliveryState.ON_DELIVERED
                            )
                        )
                    }

                    PiecesUseCase.InputType.Failure -> {
                        onClickOnDeliveryDetailScreenUseCase(
                            OnClickOnDeliveryDetailScreenUseCase.Input(
                                taskModel = taskList,
                                state = OnClickOnDeliveryDetailScreenUseCase.DeliveryState.ON_UNDELIVERED
                            )
                        )
                    }
                    else -> {}
                }
            } else when (input.inputType) {
                // This branch is reached when the first task is neither a job nor a delivery, so
                // pickup is the fallback for any other task kind.
                PiecesUseCase.InputType.Success,
                PiecesUseCase.InputType.Next, PiecesUseCase.InputType.Partial -> {
                    onClickOnPickupDetailScreenUseCase(
                        OnClickOnPickupDetailScreenUseCase.Input(
                            taskModel = taskList,
                            state = OnClickOnPickupDetailScreenUseCase.PickupState.PROCEED_TO_PICKUP
                        )
                    )
                }

                // A pickup Failure maps to PICKUP_FAILED, the same state the CN list use case
                // sends for its Failure flow.
                PiecesUseCase.InputType.Failure -> {
                    onClickOnPickupDetailScreenUseCase(
                        OnClickOnPickupDetailScreenUseCase.Input(
                            taskModel = taskList,
                            state = OnClickOnPickupDetailScreenUseCase.PickupState.PICKUP_FAILED
                        )
                    )
                }
                else -> {}
            }

        }
    }

}
