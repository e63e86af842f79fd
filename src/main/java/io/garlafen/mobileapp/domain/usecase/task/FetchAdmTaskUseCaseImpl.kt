/*
 * Loads a page of ADM tasks from the repository and wraps them in a UseCaseResult, turning any
 * exception into a logged error result.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.ADMTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchADMTaskUseCase

class FetchAdmTaskUseCaseImpl(private val admTaskRepository: ADMTaskRepository,) :
    FetchADMTaskUseCase {

    override suspend fun invoke(input: FetchADMTaskUseCase.Input): UseCaseResult<List<TaskModel>> {

        return try {

            // Passes the page and ten times the page, so page 2 sends 2 and 20.
            val taskModels = admTaskRepository.fetchADMTask(input.page, input.page*10)
            if (taskModels.isNullOrEmpty())
                arrayListOf<TaskModel>()

            UseCaseResult.success(taskModels as List<TaskModel>)

        } catch (e: Exception) {
            // Exceptions from the fetch or the cast are logged and converted by extractError
            // instead of propagating.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError()
        }
    }

}
