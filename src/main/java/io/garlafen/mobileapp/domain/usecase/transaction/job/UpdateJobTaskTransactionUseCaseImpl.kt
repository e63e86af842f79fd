/*
 * Applies a job outcome to every task id in the input. When the status is "post", the flow type
 * decides whether each task is marked as a success or a failure, and then that task's job
 * transaction is posted to the server. Any other status changes nothing and only prints the
 * request model if one is present.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.job

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.UpdateJobTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.UpdateJobTaskTransactionUseCase.JobFlowType

class UpdateJobTaskTransactionUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val transactionRepository: TransactionRepository,
): UpdateJobTaskTransactionUseCase {
    override suspend fun invoke(input: UpdateJobTaskTransactionUseCase.Input) {
        // The ids are iterated one element at a time, so an empty collection does nothing.
        val jobIdsCommaSeparated=input.taskIds
        jobIdsCommaSeparated.forEach {taskId->
            println("update transaction on flowType ${input.flowType}")
            // This is an exact string comparison. Any other value skips both the task update and
            // the server post.
            if(input.status=="post") {
                when (input.flowType) {
                    JobFlowType.SUCCESS -> {
                        println("update transaction on success ${input.flowType}")
                        taskRepository.updateTaskToSuccess(taskId)
                    }
                    JobFlowType.FAILURE -> {
                        println("update transaction on failure ${input.flowType}")
                        taskRepository.updateJobTaskToFail(taskId)
                    }
                    else -> {

                    }
                }
                // This call sits after the when block, so it runs for every flow type, including
                // one that updated no task.
                transactionRepository.postTransactionToServer(taskId,"job")
            }else{
                // For a non-post status there is no repository call, so no task or transaction is
                // touched.
                if(input.taskRequestModel!=null) {
                    println("transaction to be updated ${input.taskRequestModel?.status}")
                    println("transaction updated: ${input.taskRequestModel}")
                }
            }
        }


    }
}
