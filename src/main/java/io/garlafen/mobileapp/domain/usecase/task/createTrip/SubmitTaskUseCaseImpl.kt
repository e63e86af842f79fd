/*
 * Builds a create-trip request from the input's task list and batch fields, sends it through the
 * repository's acceptTask and wraps the response in Output. A null response yields a success
 * holding null rather than a failure. Any exception while building or sending is logged and
 * converted into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripRequestItem
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.SubmitTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.UpdateCreateTripRefreshUseCase

class SubmitTaskUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val updateCreateTripRefreshUseCase: UpdateCreateTripRefreshUseCase
) : SubmitTaskUseCase {
    override suspend fun invoke(
        input: SubmitTaskUseCase.Input
    ): UseCaseResult<SubmitTaskUseCase.Output?> {
        return try {
            // Each task becomes one item, in taskList order. An empty list sends a request with no
            // items. totalCnCount is sent as total_cn_count.
            val createTripRequestBody = CreateTripRequest(
                tasks = input.taskList.map {
                    // Only taskId and scanTime from each task go into the request, passed by
                    // position.
                    CreateTripRequestItem(
                        it.taskId,
                        it.scanTime
                    )
                },
                workerId = input.workerId,
                batchId = input.batchId,
                totalBulkTasksCount = input.totalBulkTasksCount,
                totalCnCount = input.totalCnCount,
                bulkTransactionId = input.bulkTransactionId,
                isLast = input.isLast
            )
            // Both the request and the response are printed to standard output before the result
            // is built.
            println("UT createTripRequestBody: $createTripRequestBody")
            // workerId is sent here and also as worker_id in the body.
            val response = taskRepository.acceptTask(input.workerId, createTripRequestBody)
            println("UT createTripRequestBody: $response")
            // Callers must check the Output for null as well as checking for success, since a
            // missing response still counts as success.
            UseCaseResult.success(
                response?.let { SubmitTaskUseCase.Output(it) }
            )
        } catch (e: Exception) {
            // Exceptions from acceptTask arrive here along with any from mapping the task list.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
