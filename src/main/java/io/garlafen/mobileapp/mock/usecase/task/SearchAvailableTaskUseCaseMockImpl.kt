/*
 * Serves a fixed set of fifty synthetic tasks, ignoring the search input. The list is built on the
 * first call and kept in drsTask, so later calls on the same instance return the same tasks. Each
 * generated task carries one consignment that shares its reference number. Before the tasks are
 * returned, each one is converted with toDrsTaskMap and a newly constructed SelectedTask.
 */
package io.garlafen.mobileapp.mock.usecase.task

import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase.Output
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase.Input
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase

class SearchAvailableTaskUseCaseMockImpl(
    private val drsTaskRepository: DRSPRSTaskRepository,
    private val localStore: LocalStore,
) : SearchAvailableTaskUseCase {

    /**
     * Holds the generated tasks between invocations.
     */
    private var drsTask: List<TaskModel> = listOf()


    /**
     * Each reference is the previous one with the index appended: x=0 gives "0", x=1 gives "01",
     * x=2 gives "012", and x=10 appends "10", so references lengthen and stay distinct.
     */
    private fun generateList(count: Int): List<TaskModel> {
        val taskList = arrayListOf<TaskModel>()
        for (x in 0 until count) {
            taskList.add(
                generateTask(
                    if (x == 0) {
                        x.toString()
                    } else {
                        "${taskList[x - 1].task_reference_number}$x"
                    }
                )
            )
        }
        return taskList.toList()
    }

    private fun generateTask(referenceNum: String) = TaskModel().apply {
        task_reference_number = referenceNum
        consignments = arrayListOf(generateConsignment(referenceNum))
    }

    private fun generateConsignment(referenceNum: String): ConsignmentModel =
        ConsignmentModel().apply {
            reference_number = referenceNum
        }

    override suspend operator fun invoke(
        input: Input,
    ): UseCaseResult<Output> = try {
        // The list is generated only when it is still empty, so the first call creates it.
        if (drsTask.isNullOrEmpty()) {
            drsTask = generateList(50)
        }
        // A new SelectedTask is passed rather than the one saved in LocalStore.
        UseCaseResult.success(Output(drsTask.map { it.toDrsTaskMap(SelectedTask()) }))
    } catch (ex: Exception) {
        Logger.e("UseCaseResultError", "error -> $ex")
        ex.printStackTrace()
        extractError(ex)
    }

}
