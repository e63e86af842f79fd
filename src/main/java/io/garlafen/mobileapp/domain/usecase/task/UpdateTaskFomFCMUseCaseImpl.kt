/*
 * Delegates to UpdateTaskUseCase and returns its Boolean. The Input argument is never read, so
 * every call performs the same update.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskFomFCMUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase

class UpdateTaskFomFCMUseCaseImpl(private val updateTaskUseCase: UpdateTaskUseCase) :
    UpdateTaskFomFCMUseCase {
    override suspend fun invoke(input: UpdateTaskFomFCMUseCase.Input): Boolean {
        return updateTaskUseCase()
    }

}
