/*
 * Builds a summary from the repository's task list. It reports the cash collected, a wallet amount
 * from the first task's worker credits, and the distinct service type names of first consignments.
 * It also splits the tasks by created, success and attempted status.
 */
package io.garlafen.mobileapp.domain.usecase.summary

import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.summary.FetchSummaryUseCase

internal class FetchSummaryUseCaseImpl(
    private val repo: TaskRepository,
) : FetchSummaryUseCase {

    override suspend operator fun invoke(): FetchSummaryUseCase.Output {
        val tasks = repo.getTasks()

        val cashCollected = getCashCollected(tasks)

        // An empty task list gives 0.
        val walletAmount = tasks.firstOrNull()?.worker_credits?.toInt() ?: 0

        // Keeps the first-seen order and then drops the null entry that tasks without a
        // consignment or type produce.
        val distinctConsignmentTypes =
            tasks.map { it.firstConsignment?.service_type_name }.distinct().filterNotNull()

        val pickupTasks = tasks.filter { it.task_status == TaskStatus.CREATED.statusVal  }

        val completedTasks = tasks.filter { it.task_status == TaskStatus.SUCCESS.statusVal  }

        val undeliveredTasks = tasks.filter { it.task_status == TaskStatus.ATTEMPTED.statusVal  }



        return FetchSummaryUseCase.Output(
            cashCollected,
            walletAmount,
            distinctConsignmentTypes,
            pickupTasks,
            completedTasks,
            undeliveredTasks
        )
    }

    /**
     * For example, success tasks with cash COD 100.0 and card COD 50.0 sum to 100.0.
     */
    private fun getCashCollected(tasks: List<TaskModel>) = tasks
        .filter { it.task_status == "success" }
        .sumOf {
            // The mode match ignores case, so "CASH" counts, while a null mode fails the check.
            if (it.is_cod == true && it.cod_collection_mode.equals(other = "cash", true))
                it.cod_amount ?: 0.0
            else
                0.0
        }
}
