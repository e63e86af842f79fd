/*
 * Looks up one task by identifier through the task repository and wraps it in a UseCaseResult. A
 * null task still counts as a success, while any exception is logged, printed and converted by
 * extractError into the returned result.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier

class FetchTaskModelByTaskIdentifierImpl(
    val deliveryTaskRepository: TaskRepository
) :
    FetchTaskModelByTaskIdentifier {
    override suspend fun invoke(
        input: FetchTaskModelByTaskIdentifier.Input
    ): UseCaseResult<TaskModel?> {
        return try {
            val impactData10 = deliveryTaskRepository.getTaskById(input.taskIdentifier)
            UseCaseResult.success(impactData10)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            // The value of extractError is the result of the catch block and so is what the caller
            // receives.
            e.extractError()
        }
     }
}
