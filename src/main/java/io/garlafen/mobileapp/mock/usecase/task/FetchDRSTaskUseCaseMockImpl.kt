/*
 * Mock of FetchDRSTaskUseCase that fabricates pages of tasks instead of fetching them. invoke
 * waits one second, then generateList builds the page through generateTask and
 * generateConsignment. Each task gets a single consignment, and the two share the same "<page>
 * <index>" reference string. Each task is converted with AvailableTaskData.fromTaskToPRS using a
 * random boolean, so the same page can come back with different flags on each call.
 */
package io.garlafen.mobileapp.mock.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskUseCase

class FetchDRSTaskUseCaseMockImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository,
) : FetchDRSTaskUseCase {

    private fun generateList(page: Int): ArrayList<AvailableTaskData> {
        val list = ArrayList<AvailableTaskData>()

        // The page size is fixed at 50. For example, page 2 yields the references "2 0" through "2
        // 49", in order.
        for (i in 0 until 50) {
            val task = generateTask(page, i)
            list.add(
                AvailableTaskData.fromTaskToPRS(
                    task,
                    kotlin.random.Random.nextBoolean()
                )
            )
        }

        return list
    }

    private fun generateTask(page: Int, index: Int): TaskModel {
        val task = TaskModel()
        task.task_reference_number = "$page $index"
        // The consignment reuses the task's reference string, so the task and its consignment
        // match by reference.
        task.consignments = arrayListOf(generateConsignment("$page $index"))
        return task
    }

    private fun generateConsignment(referenceNum: String): ConsignmentModel {
        val consignmentModel = ConsignmentModel()
        consignmentModel.reference_number = referenceNum
        return consignmentModel
    }

    override suspend fun invoke(input: FetchDRSTaskUseCase.Input): UseCaseResult<List<AvailableTaskData>> {
        return try {
            // Waits one second before answering. The delay is cancellable, and its
            // CancellationException is rethrown below so cancellation propagates.
            kotlinx.coroutines.delay(1000)
            UseCaseResult.success(generateList(input.page.toInt()))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
