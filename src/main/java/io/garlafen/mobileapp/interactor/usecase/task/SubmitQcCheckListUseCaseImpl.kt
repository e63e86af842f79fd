/*
 * Submits a QC checklist by passing the request to the task repository and casting the reply to
 * QcCheckListResponse.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.QcCheckList.SubmitQcCheckListUseCase
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class SubmitQcCheckListUseCaseImpl(
    private val taskRepository: TaskRepository
) : SubmitQcCheckListUseCase {
    /**
     * Any exception, including a failed cast, is logged with its stack trace and turned into the
     * error result by extractError instead of being rethrown.
     */
    override suspend fun invoke(input: QcCheckListRequest): UseCaseResult<QcCheckListResponse> {
        return try {
            val response = taskRepository.submitQcCheckList(input) as QcCheckListResponse
            UseCaseResult.success(response)
        } catch (expected: Exception) {
            Logger.e("UseCaseResultError", "error -> $expected")
            expected.printStackTrace()
            expected.extractError()
        }
    }
}
