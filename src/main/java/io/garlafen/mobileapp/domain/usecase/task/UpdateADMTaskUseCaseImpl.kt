/*
 * Adds ADM tasks for the current worker by fetching the worker id and passing it to the
 * repository. It returns true whenever both calls return, and exceptions from either reach the
 * caller.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.repository.task.ADMTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class UpdateADMTaskUseCaseImpl(
    private val workerIdUseCase: FetchWorkerIdUseCase,
    private val admTaskRepository: ADMTaskRepository
) : UpdateADMTaskUseCase {
    override suspend operator fun invoke(): Boolean {
        val workerId = workerIdUseCase.invoke()
        admTaskRepository.addADMTask(workerId)
        return true
    }
}
